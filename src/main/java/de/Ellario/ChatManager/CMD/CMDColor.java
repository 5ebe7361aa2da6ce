/*
 * Lets a player open the chat color menu that Manager.colorInv builds, but only if they hold the
 * wildcard color node or at least one single-color node. The sender must be a player and the
 * command name must be color.
 */
package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDColor implements CommandExecutor{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        

      // The name is checked so that this executor answers only for the color command, even if it
      // is registered for others.
      if(cmd.getName().equalsIgnoreCase("color")){
          if(sender instanceof Player){
             
              Player p = (Player) sender;
              
              // Holding any one node is enough to open the menu; which buttons then do anything is
              // decided per color by the click listener.
              if(p.hasPermission("ChatManager.Color.*")
                      || p.hasPermission("ChatManager.Color.light_blue")
                      ||p.hasPermission("ChatManager.Color.red")
                      || p.hasPermission("ChatManager.Color.light_red")
                      || p.hasPermission("ChatManager.Color.light_aqua")
                      || p.hasPermission("ChatManager.Color.dark_blue")
                      || p.hasPermission("ChatManager.Color.green")
                      || p.hasPermission("ChatManager.Color.light_green")
                      || p.hasPermission("ChatManager.Color.gold")
                      || p.hasPermission("ChatManager.Color.purpel")
                      || p.hasPermission("ChatManager.Color.light_purpel")
                      || p.hasPermission("ChatManager.Color.yellow")
                      || p.hasPermission("ChatManager.Color.black")
                      || p.hasPermission("ChatManager.Color.grey")
                      || p.hasPermission("ChatManager.Color.light_grey")
                      || p.hasPermission("ChatManager.Color.aqua")
                      || p.hasPermission("ChatManager.Color.white")){
              
                  p.openInventory(Manager.colorInv(p));
                  return true;
              }
          }
      }
      
        // Reached by console senders, by players with none of the nodes and by other command
        // names; returning false makes Bukkit show the command's usage text.
        return false;
    }
    
}
