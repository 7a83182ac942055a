// Host's side of the server API stand-in: an online player, who prints each message received,
// prefixed with the name, and keeps them for the tests to read.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ServerPlayer implements Player {
    private final String name;
    private final boolean op;
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    // An offline-mode server derives the id from the name.
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
