// Stand-in for the server API (org.bukkit.command.Command).
package org.bukkit.command;

public abstract class Command {
}
