// Stand-in for the server API (org.bukkit.Material): an empty stack is AIR.
package org.bukkit;

public enum Material {
    AIR,
    PAPER
}
