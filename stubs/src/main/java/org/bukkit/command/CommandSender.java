// Stand-in for the server API (org.bukkit.command.CommandSender).
package org.bukkit.command;

public interface CommandSender {
    boolean isOp();

    void sendMessage(String message);
}
