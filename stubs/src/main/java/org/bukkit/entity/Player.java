// Stand-in for the server API (org.bukkit.entity.Player).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    UUID getUniqueId();
}
