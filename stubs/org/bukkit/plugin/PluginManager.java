// Stand-in for Bukkit's PluginManager: loads the plug-in that plugin.yml names, calls the
// @EventHandler methods of registered listeners, and tells which partner plug-ins are present.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private JavaPlugin plugin;

    public JavaPlugin loadPlugin(FileConfiguration description) throws ReflectiveOperationException {
        plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
        plugin.init(description);
        return plugin;
    }

    /** The loaded plug-in by its name; PermissionsEx and CloudNetAPI while their permissions.yml exists. */
    public Plugin getPlugin(String name) {
        if (plugin.getName().equals(name)) {
            return plugin;
        }
        boolean partner = name.equals("PermissionsEx") || name.equals("CloudNetAPI");
        return partner && new File("plugins/" + name + "/permissions.yml").exists() ? () -> name : null;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Calls, in registration order, every handler whose parameter takes the event. */
    public void callEvent(Object event) {
        // Bukkit orders handlers by priority; here only registration order counts.
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler.getKey(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                    e.getCause().printStackTrace(System.out);
                }
            }
        }
    }
}
