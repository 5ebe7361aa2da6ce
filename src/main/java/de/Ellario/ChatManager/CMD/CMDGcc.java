/*
 * Handles the gcc command for players holding ChatManager.ClearGlobalChat: broadcasts 100 blank
 * lines to push earlier chat out of view, then announces the clearing with the configured message
 * naming the player.
 */
package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDGcc implements CommandExecutor {

 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
  if(cmd.getName().equalsIgnoreCase("gcc")) {
   if(sender instanceof Player) {
    Player p = (Player)sender;
    if(p.hasPermission("ChatManager.ClearGlobalChat")) {
     //push old messages out of view
     for(int i = 0;i <100; i++) {
     Bukkit.broadcastMessage(" ");
     }
     String msg = new Var("ClearChat.Global_Message").translate();
     msg = msg.replace("%player%", p.getDisplayName());
     Bukkit.broadcastMessage(msg);
     return true;
    }
   }
  }
  // Console senders and players without the permission end here.
  return false;
 }
}
