/*
 * Handles the bc command: joins the arguments, puts them into the configured broadcast layout at
 * %message% and broadcasts the result; the console needs no permission, while players need
 * ChatManager.BroadCast.
 */
package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.Var;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDBc implements CommandExecutor {

 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
  if(cmd.getName().equalsIgnoreCase("bc")) {
   if(!(sender instanceof Player)) {
    String msg = "";
    // Each argument gets one space after it, so the arguments Hi and all yield "Hi all " with a
    // trailing space.
    for(int i = 0;i < args.length;i++) {
     msg += args[i];
     msg += " ";
    }
    String msgg = new Var("Brodcast.Layout").translate();
    msgg = msgg.replace("%message%", msg);
    Bukkit.broadcastMessage(msgg);
    return true;
   }
   Player p = (Player)sender;
   if(p.hasPermission("ChatManager.BroadCast")){
    String msg = "";
    for(int i = 0;i < args.length;i++) {
     msg += args[i];
     msg += " ";
    }
    String msgg = new Var("Brodcast.Layout").translate();
    msgg = msgg.replace("%message%", msg);
    // Colors are translated again after insertion, so '&' codes typed by the player take effect.
    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msgg));
    return true;
   }
  }
  return false;
 }
}
