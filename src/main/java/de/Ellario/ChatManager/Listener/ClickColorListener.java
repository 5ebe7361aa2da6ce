/*
 * Runs the chat style menu: every click while an inventory with the menu title is open is
 * cancelled, and the clicked item's display name picks a toggle. The five format buttons toggle
 * one entry per player in Manager.extrachat. The sixteen color buttons toggle one entry per player
 * in Manager.color, and each color is gated by its own node or the wildcard. Clicking the active
 * choice removes it, clicking another replaces it, and after each change a fresh
 * Manager.colorInv(p) is opened for the player.
 */
package de.Ellario.ChatManager.Listener;

import de.Ellario.ChatManager.Main.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Holds no state of its own; all selections live in static maps on Manager, keyed by the Player
 * object, so they are shared with anything else that reads those maps.
 */
public class ClickColorListener implements Listener{
    
    
    
    /**
     * The clicked item's display name, colour prefix included, is compared to fixed strings while
     * ignoring case; an item whose name differs even in its prefix matches no branch, and the
     * click is only cancelled.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e){
        
        // The try covers every branch, so a null met in any of the later name comparisons ends the
        // handler at that point and the remaining branches are skipped.
        try{
        
        // The clicker is cast to Player before the title check, so this runs for every inventory
        // click on the server, not just those in the menu.
        Player p = (Player) e.getWhoClicked();
        
        // The menu is recognised only by its title, case-insensitively. Any other inventory with
        // the same title is treated as this menu as well. The open menu is checked, not the clicked
        // inventory, so clicks in the player's own inventory below it are cancelled too.
        if(e.getInventory().getTitle().equalsIgnoreCase("§6Color's")){
            
            
            
           
            
            // Cancelling comes before any lookup on the clicked item, so even a click on an empty
            // slot, which throws below, still leaves the menu items in place.
            e.setCancelled(true);
            
            
            
            // Format toggles: the same three-way pattern repeats for Big, Line, Kursiv, Under
            // lined and Random, and unlike the colors further down, none of them checks a
            // permission.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBig")){
                
                
                
                // Only one format can be active per player, because all five share this one map
                // entry.
                if(Manager.extrachat.containsKey(p)){
                    
                        // Worked case: the stored value is 'line' and Big is clicked; this test
                        // fails, the else branch puts 'big', and Line is no longer active.
                        if(Manager.extrachat.get(p).equalsIgnoreCase("big")){
                            
                            // Clicking the format that is already active clears it, so the player
                            // goes back to no format at all.
                            Manager.extrachat.remove(p);

                            // The menu is reopened after the map changes, so anything colorInv
                            // reads from the player's state sees the new choice.
                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            // A different format was stored, so it is overwritten with 'big'
                            // rather than a second entry being added.
                            Manager.extrachat.put(p, "big");

                            p.openInventory(Manager.colorInv(p));
                            
                        
                        }
                
                }else{
                    
                    // No entry yet: the first click on Big simply stores it.
                    Manager.extrachat.put(p, "big");
                    
                    p.openInventory(Manager.colorInv(p));
                    
                }
                
                
                
                
            }
            
            // Line stores 'line'; the test on the stored value ignores case, so an entry written
            // as 'LINE' elsewhere would still count as active and be cleared here.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLine")){
                
                
                
                if(Manager.extrachat.containsKey(p)){
                    
                        if(Manager.extrachat.get(p).equalsIgnoreCase("line")){
                            
                            // On a second click on Line the entry is deleted, so containsKey is
                            // false on the next click and the outer else stores 'line' again.
                            Manager.extrachat.remove(p);

                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.extrachat.put(p, "line");

                            p.openInventory(Manager.colorInv(p));
                            
                        
                        }
                
                }else{
                    
                    Manager.extrachat.put(p, "line");
                    
                    p.openInventory(Manager.colorInv(p));
                    
                }
                
                
                
                
            }
            
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKursiv")){
                
                
                
                if(Manager.extrachat.containsKey(p)){
                    
                        if(Manager.extrachat.get(p).equalsIgnoreCase("kursiv")){
                            
                            // Removing kursiv leaves any choice in Manager.color untouched;
                            // formats and colors are kept in separate maps and combine freely.
                            Manager.extrachat.remove(p);

                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.extrachat.put(p, "kursiv");

                            p.openInventory(Manager.colorInv(p));
                            
                        
                        }
                
                }else{
                    
                    Manager.extrachat.put(p, "kursiv");
                    
                    p.openInventory(Manager.colorInv(p));
                    
                }
                
                
                
                
            }
            
            // Here the label and the stored value differ: the button reads Under lined while the
            // map gets 'under_line', so the check below tests the stored form, not the label.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cUnder lined")){
                
                
                
                if(Manager.extrachat.containsKey(p)){
                    
                        if(Manager.extrachat.get(p).equalsIgnoreCase("under_line")){
                            
                            // Toggle-off fires only when the stored value is exactly under_line,
                            // ignoring case; a stored 'under lined' would be overwritten instead.
                            Manager.extrachat.remove(p);

                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.extrachat.put(p, "under_line");

                            p.openInventory(Manager.colorInv(p));
                            
                        
                        }
                
                }else{
                    
                    Manager.extrachat.put(p, "under_line");
                    
                    p.openInventory(Manager.colorInv(p));
                    
                }
                
                
                
                
            }
            
            // Random is the last format button; a click on it also runs the color checks below,
            // but none of their labels can match, so only the format entry changes.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRandom")){
                
                
                
                if(Manager.extrachat.containsKey(p)){
                    
                        if(Manager.extrachat.get(p).equalsIgnoreCase("random")){
                            
                            // Clearing random leaves the player with no format entry at all.
                            Manager.extrachat.remove(p);

                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.extrachat.put(p, "random");

                            p.openInventory(Manager.colorInv(p));
                            
                        
                        }
                
                }else{
                    
                    Manager.extrachat.put(p, "random");
                    
                    p.openInventory(Manager.colorInv(p));
                    
                }
                
                
                
                
            }
            
            
            // Color toggles: each of the sixteen blocks checks its own node or the wildcard node
            // first, then the button name, and only then touches Manager.color. A player without
            // the node can click the button, but nothing changes because the click was already
            // cancelled above.
            if(p.hasPermission("ChatManager.Color.White") || p.hasPermission("ChatManager.Color.*")){
            
                // Only one color is stored per player, so picking White replaces any earlier color
                // in the same map entry.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§lWhite [&f]")){
                    
                    
                    
                    // Same toggle as the formats: if 'White' is stored and White is clicked, it is
                    // removed; if 'Red' is stored, it is overwritten with 'White'; if there is no
                    // entry, 'White' is stored.
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("White")){
                            
                            // Removing the entry, rather than storing a default, is how "no color
                            // chosen" is represented.
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.color.put(p, "White");
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }
                    
                    }else{
                        
                        Manager.color.put(p, "White");
                        
                        p.openInventory(Manager.colorInv(p));
                        
                        
                    }
                }
            }
            
            // Each node uses the same capitalisation as the value its block stores, for example
            // node ChatManager.Color.Black and value 'Black'.
            if(p.hasPermission("ChatManager.Color.Black") || p.hasPermission("ChatManager.Color.*")){
            
                // The label carries both the colour prefix and the bracketed & code a player can
                // type, and the whole string, brackets included, must match for this block to run.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§0Black [&0]")){
                    if(Manager.color.containsKey(p)){
                        
                        // The value test ignores case, so a stored 'black' also counts as selected
                        // and is cleared by this click.
                        if(Manager.color.get(p).equalsIgnoreCase("Black")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }else{
                            
                            // Black replaces whatever other color was stored; no node for the old
                            // color is needed to switch away from it.
                            Manager.color.put(p, "Black");
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                            }
                    
                        }else{
                            
                            // First color for this player: a new entry is created with 'Black'.
                            Manager.color.put(p, "Black");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                } 
            }
            
            if(p.hasPermission("ChatManager.Color.Gold") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Gold [&6]")){
                    // containsKey guards the get, which would otherwise return null for a player
                    // with no color and make the equalsIgnoreCase call throw into the catch.
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Gold")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "Gold");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Gold");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            }
            
            // A player holding only ChatManager.Color.Aqua, for example, can toggle Aqua, while
            // every other color click is just cancelled.
            if(p.hasPermission("ChatManager.Color.Aqua") || p.hasPermission("ChatManager.Color.*")){ 
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3Aqua [&3]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Aqua")){
                            
                            // Clearing Aqua also needs the Aqua node, since the whole block sits
                            // inside its permission check; without it, this menu leaves the stored
                            // color as it is.
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "Aqua");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Aqua");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                } 
            }
            
            // Multi-word colors use an underscore in the node, the label and the stored value
            // alike, so dark_Blue appears identically in all three.
            if(p.hasPermission("ChatManager.Color.dark_Blue") || p.hasPermission("ChatManager.Color.*")){ 
                   
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1dark_Blue [&1]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("dark_Blue")){
                            
                            // Removing dark_Blue returns the player to no color, the same state as
                            // a player who never picked one.
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.color.put(p, "dark_Blue");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "dark_Blue");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            }
            
            // light_Aqua and Aqua are separate values; switching from Aqua to light_Aqua replaces
            // the stored value rather than adding a second one.
            if(p.hasPermission("ChatManager.Color.light_Aqua") || p.hasPermission("ChatManager.Color.*")){  
                
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§blight_Aqua [&b]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Aqua")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                        }else{
                            
                            Manager.color.put(p, "light_Aqua");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "light_Aqua");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                } 
            }
            
            // The name check runs even when the player already holds a different color, which is
            // what lets this click overwrite it with 'light_Blue'.
            if(p.hasPermission("ChatManager.Color.light_Blue") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9light_Blue [&9]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Blue")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }else{
                            
                            Manager.color.put(p, "light_Blue");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "light_Blue");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            }
            
            // After the Yellow toggle the menu is opened again at once, so the player can keep
            // clicking without running the command again.
            if(p.hasPermission("ChatManager.Color.Yellow") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eYellow [&e]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Yellow")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }else{
                            
                            Manager.color.put(p, "Yellow");
                            
                            p.openInventory(Manager.colorInv(p));
                           
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Yellow");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            } 
            
            // This block checks only the Red node; light_Red below has its own node, label and
            // value.
            if(p.hasPermission("ChatManager.Color.Red") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Red [&4]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Red")){
                            
                            // Red is cleared only when the stored value is Red itself; a stored
                            // light_Red fails this test because equalsIgnoreCase compares whole
                            // strings.
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "Red");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Red");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            }
            
            // A player holding the wildcard node passes every one of these permission checks,
            // including this one.
            if(p.hasPermission("ChatManager.Color.light_Red") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§clight_Red [&c]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Red")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "light_Red");
                            
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "light_Red");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                }
            
            }
            
            // The three-way toggle keeps the rule that the map holds at most one value per player:
            // either a color name or no entry.
            if(p.hasPermission("ChatManager.Color.Green") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Green [&2]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Green")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }else{
                            
                            Manager.color.put(p, "Green");
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Green");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            }
            
            // light_Green works the same way; across the colors, only the node, the label and the
            // stored value change from block to block.
            if(p.hasPermission("ChatManager.Color.light_Green") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§alight_Green [&a]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Green")){
                            
                            // Once light_Green is cleared, the next click on it takes the
                            // containsKey-false path and stores it again.
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                          
                            
                        }else{
                            
                            Manager.color.put(p, "light_Green");
                            
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "light_Green");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            }
            
            // Grey and light_Grey below are separate choices with separate nodes.
            if(p.hasPermission("ChatManager.Color.Grey") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8Grey [&8]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Grey")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "Grey");
                            
                            p.openInventory(Manager.colorInv(p));
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Grey");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            }
            
            // Clicking light_Grey while Grey is stored replaces Grey in one step.
            if(p.hasPermission("ChatManager.Color.light_Grey") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7light_Grey [&7]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Grey")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "light_Grey");
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "light_Grey");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            }
            
            // Purpel is spelled this way in the node, the label and the stored value alike, so all
            // three must change together if it is renamed.
            if(p.hasPermission("ChatManager.Color.Purpel") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Purpel [&5]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("Purpel")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "Purpel");
                            
                            p.openInventory(Manager.colorInv(p));
                           
                            
                        }
                    
                        }else{
                            
                            Manager.color.put(p, "Purpel");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            
            }
            
            // light_Purpel is the last color block; after it the handler ends, so a click that
            // matched nothing has only been cancelled.
            if(p.hasPermission("ChatManager.Color.light_Purpel") || p.hasPermission("ChatManager.Color.*")){    
                
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dlight_Purpel [&d]")){
                    if(Manager.color.containsKey(p)){
                        
                        if(Manager.color.get(p).equalsIgnoreCase("light_Purpel")){
                            
                            Manager.color.remove(p);
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }else{
                            
                            Manager.color.put(p, "light_Purpel");
                            
                            p.openInventory(Manager.colorInv(p));
                            
                            
                        }
                    
                        }else{
                            
                            // At most one of these blocks can act per click, since all labels
                            // differ even when case is ignored.
                            Manager.color.put(p, "light_Purpel");
                                 
                            p.openInventory(Manager.colorInv(p));
                            
                        }
                }
            }
            
            
            

        } 
        
        
    }catch(NullPointerException e1){
            
        // clicks outside an inventory or on empty slots / items without meta are ignored
    }
    
        
    }
    
}
