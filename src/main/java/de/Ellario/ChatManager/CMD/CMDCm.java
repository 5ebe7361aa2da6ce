package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the chat manager menu (Manager.Inv) for a player with ChatManager.Menu. Everyone else gets
 * nothing.
 */
public class CMDCm implements CommandExecutor {

 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
  if(cmd.getName().equalsIgnoreCase("cm")) {
   if(sender instanceof Player) {
    Player p = (Player)sender;
    // Without ChatManager.Menu, as for the console, the method falls through to false and Bukkit
    // sends the usage text.
    if(p.hasPermission("ChatManager.Menu")) {
     p.openInventory(Manager.Inv());
     return true;
    }
   }
  }
  return false;
 }
}
