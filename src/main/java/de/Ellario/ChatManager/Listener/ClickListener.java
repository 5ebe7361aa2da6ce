package de.Ellario.ChatManager.Listener;

import de.Ellario.ChatManager.Main.Manager;
import de.Ellario.ChatManager.Main.Var;
import de.Ellario.ChatManager.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickListener implements Listener {

 @EventHandler
 public void onClick(InventoryClickEvent e) {
  Player p = (Player)e.getWhoClicked();
  // Every click is cancelled while the menu is open, so no item moves in or out of it. Only
  // clicks on the menu's own slots are checked for its button.
  if(e.getInventory().getTitle().equalsIgnoreCase(Manager.name)) {
   e.setCancelled(true);
   try {
   if(e.getClickedInventory().getTitle().equalsIgnoreCase(Manager.name)) {
    // The button is matched by display name, so this string must equal the one set in Manager.Inv.
    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lChat mute")) {
     if(!main.Chat) {
      main.Chat = true;
      Bukkit.broadcastMessage(new Var("Chat.Mute.deactivate").translate());
     } else {
      main.Chat = false;
      Bukkit.broadcastMessage(new Var("Chat.Mute.activate").translate());
     }
     // Reopening rebuilds the menu so the lore shows the new mute state.
     p.openInventory(Manager.Inv());
    }
   }
   } catch (NullPointerException e1) {
   }
  }
 }
}
