/*
 * Tests the plug-in end to end. Each test builds a fresh ExampleServer over a temporary run
 * folder, sometimes after writing an edited copy of the bundled PluginConfig.yml. It then feeds
 * the server join, equip, key, cmd, wait and quit actions. It checks three things: the world
 * textures each client shows through CoreAPI, the chat lines each player received, and what was
 * printed to the console. Standard output goes to a buffer for each test and is restored
 * afterwards, so console checks see only that test's output.
 */
package artist.sevneteen.diy.hunhuan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import artist.sevneteen.diy.hunhuan.util.Lang;
import eos.moe.dragoncore.api.CoreAPI;
import eos.moe.dragoncore.api.worldtexture.WorldTexture;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import server.ExampleServer;

/**
 * Each test starts the plug-in as the example server does and drives it with the server's actions.
 */
class HunHuanTest {
    /**
     * The messages as players receive them, with § colour codes.
     */
    static final String BLOOM = "§c§lSoul Ring blooms successfully!";
    static final String END = "§d§lEnd of Soul Ring bloom";
    static final String NOT_EQUIPPED = "§4§lYour slot is not equipped with any soul rings";

    /**
     * JUnit gives each test a new empty folder, which serves as the server's run folder, so no
     * file from one test reaches another.
     */
    @TempDir
    Path run;
    /**
     * The plug-in's data folder. The server places it under plugins/ by the name in plugin.yml,
     * which these tests expect to be ArtistSlotRing.
     */
    Path folder;
    ExampleServer server;
    /**
     * Holds everything printed during the test, while out keeps the real stream so restoreConsole
     * can put it back.
     */
    final ByteArrayOutputStream console = new ByteArrayOutputStream();
    final PrintStream out = System.out;

    @BeforeEach
    void captureConsole() {
        folder = run.resolve("plugins/ArtistSlotRing");
        // Autoflush with UTF-8 makes each println reach the buffer at once, and the assertions
        // decode it with the same charset.
        System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(out);
    }

    // Starts the server; replacements (text, then its replacement) edit the default config first.
    void start(String... replacements) throws Exception {
        // With no replacements no file is written, so the plug-in must write its own default, as
        // the first test checks.
        if (replacements.length > 0) {
            String config = defaultConfig();
            // Arguments are read in pairs, and an odd count fails on the last text. Each replace
            // changes every occurrence; for example, "Key: R" becomes "Key: A<and>B".
            for (int i = 0; i < replacements.length; i += 2) {
                config = config.replace(replacements[i], replacements[i + 1]);
            }
            // The file must exist before the constructor enables the plug-in, because enabling is
            // when the config is read.
            Files.createDirectories(folder);
            Files.writeString(folder.resolve("PluginConfig.yml"), config);
        }
        server = new ExampleServer(run.toFile());
    }

    String defaultConfig() throws Exception {
        return new String(getClass().getResourceAsStream("/PluginConfig.yml").readAllBytes(), StandardCharsets.UTF_8);
    }

    void perform(String... actions) throws Exception {
        for (String action : actions) {
            server.perform(action);
        }
    }

    /**
     * Lists what the named player's client shows, keyed by id. An id is the owner's name plus a
     * count from 1, such as Steve1.
     */
    Map<String, WorldTexture> shown(String name) {
        return CoreAPI.getWorldTextures(server.player(name));
    }

    List<String> messages(String name) {
        return server.player(name).messages;
    }

    @Test
    void enableWritesFilesRegistersKeyLoadsRingsAndBindsAsr() throws Exception {
        start();
        assertEquals(defaultConfig(), Files.readString(folder.resolve("PluginConfig.yml")));
        String lang = Files.readString(folder.resolve("lang.yml"));
        for (String message : List.of("Bloom:", "End:", "NotEquipped:", "CoolDown:")) {
            assertTrue(lang.contains(message), message);
        }
        assertTrue(CoreAPI.isKeyRegistered("R"));
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("New -> Purple soul ring"));
        perform("cmd console asr");
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("Reload"));
    }

    @Test
    void keyShowsOneTexturePerRingToEveryoneThenHidesThem() throws Exception {
        start();
        perform("join Steve", "join Alex", "equip Steve ring1 White soul ring", "equip Steve ring3 Yellow soul ring",
                "key Steve R");
        // Ids count the rings found, not slot numbers. So ring1 and ring3 give Steve1 and Steve2,
        // and both viewers see the same two textures, sized 1.5 and 2.0.
        for (String name : List.of("Steve", "Alex")) {
            assertEquals(Set.of("Steve1", "Steve2"), shown(name).keySet());
            assertEquals("soulring/white.png", shown(name).get("Steve1").path);
            assertEquals(1.5f, shown(name).get("Steve1").width);
            assertEquals(1.5f, shown(name).get("Steve1").height);
            assertEquals("soulring/yellow.png", shown(name).get("Steve2").path);
            assertEquals(2.0f, shown(name).get("Steve2").width);
        }
        assertEquals(List.of(BLOOM), messages("Steve"));

        // A second press hides every texture from every viewer and sends End; no cooldown stops
        // the hiding.
        perform("key Steve R");
        assertTrue(shown("Steve").isEmpty());
        assertTrue(shown("Alex").isEmpty());
        assertEquals(List.of(BLOOM, END), messages("Steve"));
    }

    @Test
    void refusalsAndAFormulaThatDoesNotParse() throws Exception {
        // Cutting the end off the size formula leaves 1+<serial>*, which the plug-in cannot parse.
        start("1+<serial>*0.5", "1+<serial>*");
        perform("join Steve", "key Steve R");
        assertEquals(List.of(NOT_EQUIPPED), messages("Steve"));

        // The refusal started no cooldown, so the ring blooms at once, sized 0 by the broken formula.
        perform("equip Steve ring2 White soul ring", "key Steve R");
        // A formula that fails gives size 0. The console line must quote it with <serial> filled
        // in as 1.
        assertEquals(0f, shown("Steve").get("Steve1").width);
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("无法解析计算式>1+1*"));

        // The third press hides the rings. The fourth press falls inside the cooldown, so it only
        // sends the cooldown message and shows nothing.
        perform("key Steve R", "key Steve R");
        assertEquals(List.of(NOT_EQUIPPED, BLOOM, END, "§c§lBlooming cooling, 4 second remaining"), messages("Steve"));
        assertTrue(shown("Steve").isEmpty());
    }

    @Test
    void combinationKeyTogglesWhenBothAreHeld() throws Exception {
        // With Key A<and>B, pressing A alone shows nothing. Pressing B while A is held toggles the
        // rings.
        start("Key: R", "Key: A<and>B");
        perform("join Steve", "equip Steve ring1 White soul ring", "key Steve A");
        assertTrue(shown("Steve").isEmpty());
        perform("key Steve A B");
        assertEquals(Set.of("Steve1"), shown("Steve").keySet());
    }

    @Test
    void joinersAreSentShownRingsUntilTheOwnerQuits() throws Exception {
        start();
        // A joiner is sent the rings already shown only after 60 ticks: at 59 Alex still sees
        // nothing.
        perform("join Steve", "equip Steve ring1 White soul ring", "key Steve R", "join Alex", "wait 59");
        assertTrue(shown("Alex").isEmpty());
        perform("wait 1");
        assertEquals(Set.of("Steve1"), shown("Alex").keySet());

        // Once the owner quits, a later joiner gets nothing, even after the same 60 ticks.
        perform("quit Steve", "join Bob", "wait 60");
        assertTrue(shown("Bob").isEmpty());
    }

    @Test
    void onlyAnOpsReloadAppliesTheChangedFiles() throws Exception {
        start();
        Path config = folder.resolve("PluginConfig.yml");
        // The files change after start, so nothing applies until an operator runs asr. Alex's asr
        // changes nothing, G is not yet a reported key, and R finds no ring named Green.
        Files.writeString(config, Files.readString(config).replace("Key: R", "Key: G")
                + "  green:\n    Identifier: Green soul ring\n    PicturePath: soulring/green.png\n");
        Files.writeString(folder.resolve("lang.yml"), "Bloom: '&aGreen blooms'\n");
        perform("join Alex", "join Steve op", "equip Steve ring1 Green soul ring", "cmd Alex asr", "key Steve G",
                "key Steve R");
        assertEquals(List.of(NOT_EQUIPPED), messages("Steve"));

        // After Steve's reload, R no longer shows anything, while G shows the green picture with
        // the new Bloom text.
        perform("cmd Steve asr", "key Steve R");
        assertTrue(shown("Steve").isEmpty());
        perform("key Steve G");
        assertEquals("soulring/green.png", shown("Steve").get("Steve1").path);
        assertEquals(List.of(NOT_EQUIPPED, "§aGreen blooms"), messages("Steve"));
    }

    @Test
    void langFileMessagesReplaceTheDefaults() throws Exception {
        Files.createDirectories(folder);
        // A lang.yml written before start replaces End and blanks NotEquipped. An empty message is
        // not sent, so the first press adds no line.
        Files.writeString(folder.resolve("lang.yml"), "End: '&eRings away'\nNotEquipped: ''\n");
        start();
        perform("join Steve", "key Steve R", "equip Steve ring1 White soul ring", "key Steve R", "key Steve R");
        assertEquals(List.of(BLOOM, "§eRings away"), messages("Steve"));
        // Messages missing from the file are written back into it, such as CoolDown.
        assertTrue(Files.readString(folder.resolve("lang.yml")).contains("CoolDown:"));

        // Lang can be used directly: CoolDown with var set to 3 becomes the third line Steve
        // receives.
        Lang.CoolDown.sendTo(server.player("Steve"), true, "var", 3);
        assertEquals("§c§lBlooming cooling, 3 second remaining", messages("Steve").get(2));
        assertEquals(BLOOM, Lang.Bloom.getMessage(server.player("Steve")));
    }
}
