// Stand-in for Bukkit's Scoreboard: its teams by name.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        Team team = new Team(name);
        // Replaces a same-named team; Bukkit throws instead.
        teams.put(name, team);
        return team;
    }

    public Collection<Team> getTeams() {
        return teams.values();
    }
}
