/*
 * Builds the plugin's two chest menus and holds the per-player choices they display. Inv makes a
 * 27-slot menu with one item, whose lore shows the state of the shared main.Chat flag. colorInv
 * makes a 36-slot menu of sixteen colored wool items and five player heads for text formats.
 * Whichever entry matches the player's value in color, and whichever matches their value in
 * extrachat, gets a glow. Settings reads one boolean from settings.yml on disk at each call.
 */
package de.Ellario.ChatManager.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Manager {
	/**
	 * Title of the menu built by Inv.
	 */
	public static String name = "§aChat§lManager";
	public static String version = "1.0 Beta"; 
	/**
	 * Each player's chosen color name. colorInv compares it case-insensitively against the names
	 * below to decide which wool item glows, so at most one color is marked.
	 */
	public static HashMap<Player, String> color = new HashMap<>();
	/**
	 * Each player's chosen text format, kept apart from color so that one color and one format can
	 * be marked at the same time.
	 */
	public static HashMap<Player, String> extrachat = new HashMap<>();
	
	/**
	 * Builds a new inventory on each call, so it shows main.Chat as it is at that moment. A menu
	 * that is already open does not change when the flag flips later.
	 */
	public static Inventory Inv() {
		Inventory inv = Bukkit.createInventory(null, 27, name);
		

		
		ItemStack chat = new ItemStack(Material.NETHER_STAR);
		ItemMeta chatm = chat.getItemMeta();
		
	
		List<String> chatlore = new ArrayList<>();
		// The lore is the inverse of the flag, because the item stands for the mute. With Chat
		// false it reads Enabled, meaning the mute is on; with Chat true it reads Disabled.
		if (!main.Chat) {
			chatlore.add("§a§lEnabled");
		}else {
			chatlore.add("§c§lDisabled");
		}
		chatm.setLore(chatlore);

		chatm.setDisplayName("§6§lChat mute");
		chat.setItemMeta(chatm);
		// Slot 10 is the second row, second column of the 3×9 grid.
		inv.setItem(10, chat);
		
		return inv;
	}
	/**
	 * Loads the file again on every call, with no caching, so edits on disk show up right away. A
	 * missing file or key gives false here, unlike main.onEnable, which reads "Chat" with a
	 * default of true.
	 */
	public static boolean Settings(String setting) {
		File file = new File("plugins/ChatManager/settings.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		return cfg.getBoolean(setting);
	}
	/**
	 * Each item gets its meta before the enchantment check. The result is only built here, and the
	 * caller has to open it for the player.
	 */
	public static Inventory colorInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 36, "§6Color's");
		
		ItemStack white = new ItemStack(Material.WOOL);
		ItemMeta whitem = white.getItemMeta();
		whitem.setDisplayName("§lWhite [&f]");
		white.setItemMeta(whitem);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			// The containsKey check keeps get from being called for players who never chose. The
			// match ignores case, so a stored "WHITE" or "white" both mark this item.
			if (Manager.color.get(p).equalsIgnoreCase("White")) {
				// addUnsafeEnchantment skips the level cap and the item-type check that
				// addEnchantment enforces. A level of 999 on wool would be refused otherwise. The
				// enchantment only serves to make the chosen item glow.
				white.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack black = new ItemStack(Material.WOOL, 1, (short) 15);
		ItemMeta blackm = black.getItemMeta();
		blackm.setDisplayName("§0Black [&0]");
		black.setItemMeta(blackm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Black")) {
				black.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack gold = new ItemStack(Material.WOOL, 1, (short) 1);
		ItemMeta goldm = gold.getItemMeta();
		goldm.setDisplayName("§6Gold [&6]");
		gold.setItemMeta(goldm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Gold")) {
				gold.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack aqua = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta aquam = aqua.getItemMeta();
		aquam.setDisplayName("§3Aqua [&3]");
		aqua.setItemMeta(aquam);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Aqua")) {
				aqua.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack dark_blue = new ItemStack(Material.WOOL, 1, (short) 11);
		ItemMeta dark_bluem = dark_blue.getItemMeta();
		dark_bluem.setDisplayName("§1dark_Blue [&1]");
		dark_blue.setItemMeta(dark_bluem);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("dark_Blue")) {
				dark_blue.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack light_aqua = new ItemStack(Material.WOOL, 1, (short) 3);
		ItemMeta light_aquam = light_aqua.getItemMeta();
		light_aquam.setDisplayName("§blight_Aqua [&b]");
		light_aqua.setItemMeta(light_aquam);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Aqua")) {
				light_aqua.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		
		ItemStack light_blue = new ItemStack(Material.WOOL, 1, (short) 3);
		ItemMeta light_bluem = light_blue.getItemMeta();
		light_bluem.setDisplayName("§9light_Blue [&9]");
		light_blue.setItemMeta(light_bluem);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Blue")) {
				light_blue.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack yellow = new ItemStack(Material.WOOL, 1, (short) 4);
		ItemMeta yellowm = yellow.getItemMeta();
		yellowm.setDisplayName("§eYellow [&e]");
		yellow.setItemMeta(yellowm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Yellow")) {
				yellow.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack red = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta redm = red.getItemMeta();
		redm.setDisplayName("§4Red [&4]");
		red.setItemMeta(redm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Red")) {
				red.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
	
		ItemStack light_red = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta light_redm = light_red.getItemMeta();
		light_redm.setDisplayName("§clight_Red [&c]");
		light_red.setItemMeta(light_redm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Red")) {
				light_red.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack green = new ItemStack(Material.WOOL, 1, (short) 13);
		ItemMeta greenm = green.getItemMeta();
		greenm.setDisplayName("§2Green [&2]");
		green.setItemMeta(greenm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Green")) {
				green.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack light_green = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta light_greenm = light_green.getItemMeta();
		light_greenm.setDisplayName("§alight_Green [&a]");
		light_green.setItemMeta(light_greenm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Green")) {
				light_green.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack grey = new ItemStack(Material.WOOL, 1, (short) 7);
		ItemMeta greym = grey.getItemMeta();
		greym.setDisplayName("§8Grey [&8]");
		grey.setItemMeta(greym);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Grey")) {
				grey.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack light_grey = new ItemStack(Material.WOOL, 1, (short) 8);
		ItemMeta light_greym = light_grey.getItemMeta();
		light_greym.setDisplayName("§7light_Grey [&7]");
		light_grey.setItemMeta(light_greym);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Grey")) {
				light_grey.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		
		ItemStack purpel = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta purpelm = purpel.getItemMeta();
		purpelm.setDisplayName("§5Purpel [&5]");
		purpel.setItemMeta(purpelm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("Purpel")) {
				purpel.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT 
		
		
		ItemStack light_purpel = new ItemStack(Material.WOOL, 1, (short) 2);
		ItemMeta light_purpelm = light_purpel.getItemMeta();
		light_purpelm.setDisplayName("§dlight_Purpel [&d]");
		light_purpel.setItemMeta(light_purpelm);
		//START ENCH
		if (Manager.color.containsKey(p)) {
			if (Manager.color.get(p).equalsIgnoreCase("light_Purpel")) {
				light_purpel.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//END ENCHT
		
		ItemStack under_line = new ItemStack(Material.SKULL_ITEM, 1,(short) SkullType.PLAYER.ordinal());
		// The cast holds because the item is a SKULL_ITEM with the player skull type. setOwner
		// picks the profile whose skin the head shows.
		SkullMeta under_linem = (SkullMeta) under_line.getItemMeta();
		under_linem.setOwner("MHF_Exclamation");
		under_linem.setDisplayName("§cUnder lined");
		under_line.setItemMeta(under_linem);
		
		// The format heads read extrachat rather than color, with the same case-insensitive,
		// containsKey-guarded match as the wool items.
		if (Manager.extrachat.containsKey(p)) {
			if (Manager.extrachat.get(p).equalsIgnoreCase("under_line")) {
				under_line.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		
		
		ItemStack line = new ItemStack(Material.SKULL_ITEM, 1,(short) SkullType.PLAYER.ordinal());
		SkullMeta linem = (SkullMeta) line.getItemMeta();
		linem.setOwner("LineHeadOwner");
		linem.setDisplayName("§cLine");
		line.setItemMeta(linem);
		
		if (Manager.extrachat.containsKey(p)) {
			if (Manager.extrachat.get(p).equalsIgnoreCase("line")) {
				line.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		
		
		ItemStack big = new ItemStack(Material.SKULL_ITEM, 1,(short) SkullType.PLAYER.ordinal());
		SkullMeta bigm = (SkullMeta) big.getItemMeta();
		bigm.setOwner("MHF_ArrowUp");
		bigm.setDisplayName("§cBig");
		big.setItemMeta(bigm);
		
		if (Manager.extrachat.containsKey(p)) {
			if (Manager.extrachat.get(p).equalsIgnoreCase("big")) {
				big.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		
		
		ItemStack kursiv = new ItemStack(Material.SKULL_ITEM, 1,(short) SkullType.PLAYER.ordinal());
		SkullMeta kursivm = (SkullMeta) kursiv.getItemMeta();
		kursivm.setOwner("ItalicHeadOwner");
		kursivm.setDisplayName("§cKursiv");
		kursiv.setItemMeta(kursivm);
		
		if (Manager.extrachat.containsKey(p)) {
			if (Manager.extrachat.get(p).equalsIgnoreCase("kursiv")) {
				kursiv.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		
		ItemStack random = new ItemStack(Material.SKULL_ITEM, 1,(short) SkullType.PLAYER.ordinal());
		SkullMeta randomm = (SkullMeta) random.getItemMeta();
		randomm.setOwner("MHF_Question");
		randomm.setDisplayName("§cRandom");
		random.setItemMeta(randomm);
		if (Manager.extrachat.containsKey(p)) {
			if (Manager.extrachat.get(p).equalsIgnoreCase("random")) {
				random.addUnsafeEnchantment(Enchantment.DURABILITY, 999);
			}
		}
		//ARRAIGN
		inv.setItem(33, random);
		// The format heads sit in the fourth row, left to right: big (29), line (30), kursiv (31),
		// under_line (32) and random (33).
		inv.setItem(32, under_line);
		inv.setItem(31, kursiv);
		inv.setItem(29, big);
		inv.setItem(30, line);
		
		
		
		inv.setItem(15, light_purpel);
		inv.setItem(14, purpel);
		inv.setItem(13, light_grey);
		inv.setItem(12, grey);
		inv.setItem(11, light_green);
		inv.setItem(10, green);
		inv.setItem(9, light_red);
		inv.setItem(8, red);
		inv.setItem(7, yellow);
		inv.setItem(6, light_blue);
		inv.setItem(5, light_aqua);
		inv.setItem(4, dark_blue);
		inv.setItem(3, aqua);
		inv.setItem(2, gold);
		inv.setItem(1, black);
		// The colors fill slots 0 to 15 in order from white to light_purpel, which is the whole
		// first row and the first seven slots of the second. Slots 16 to 28, 34 and 35 stay empty.
		inv.setItem(0, white);
		
		return inv;
	}
}
