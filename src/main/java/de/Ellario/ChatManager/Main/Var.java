/*
 * Wraps a config path and reads its value from the plugin config as color-translated text, as a
 * number or as a boolean.
 */
package de.Ellario.ChatManager.Main;

import net.md_5.bungee.api.ChatColor;

public class Var {

 private String path;
 
 public Var(String path) {
  this.path = path;
 }
 
 public String translate() {
  return ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString(path));
 }
 
 public int asNumber() {
  return main.getPlugin().getConfig().getInt(path);
 }
 
 public boolean asBoolean() {
  return main.getPlugin().getConfig().getBoolean(path);
 }
}
