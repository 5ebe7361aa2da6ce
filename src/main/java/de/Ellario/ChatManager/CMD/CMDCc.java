package de.Ellario.ChatManager.CMD;

import de.Ellario.ChatManager.Main.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDCc implements CommandExecutor {

 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
  if(cmd.getName().equalsIgnoreCase("cc")) {
   if(sender instanceof Player) {
    Player p = (Player)sender;
    // Only the sender's own chat is pushed out of view; the console gets nothing.
    for(int i = 0;i <100; i++) {
     p.sendMessage(" ");
    }
    p.sendMessage(new Var("ClearChat.Own_Message").translate());
    return true;
   }
  }
  // Any other case returns false, so the console gets Bukkit's usage text for cc rather than
  // silence.
  return false;
 }
}
