/*
 * Sends the help text to a player as one chat message per line, with & codes turned into color
 * formatting.
 */
package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.CustomHelp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDHelp implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        if(sender instanceof Player){
            
            Player p = (Player) sender;
            
            // A new CustomHelp is built for each command, so the lines sent are whatever it
            // supplies at call time.
            CustomHelp help = new CustomHelp();
            
            
            
         
            // The help list is fetched again on every pass through the loop.
            for(int i = 0; i < help.getHelp().size(); i++){
               
                
               
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', help.getHelp().get(i)));
                
            }
            return true;
            
        }
        // Non-player senders get false, which makes Bukkit print the usage text.
        return false;
    }
    
}
