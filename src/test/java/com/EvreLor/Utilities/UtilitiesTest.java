/*
 * Exercises the plug-in's utility classes on the stub server: number formatting, lore building and
 * inventory decoration. It also covers sound lists with their scheduled playback, particle and
 * lightning effects, and chat components with click and hover parts. Playback and effects are
 * checked through the list of shown effects that the stub world keeps, and timing is checked by
 * calling server.tick() once per tick.
 */
package com.EvreLor.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.PluginTest;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.IntStream;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.ServerOperator;
import org.junit.jupiter.api.Test;

class UtilitiesTest extends PluginTest {
    @Test
    void formatsNumbersWithCommasAndSuffixes() {
        FormattedNumber formattedNumber = FormattedNumber.getInstance();
        // Whole inputs still show the requested decimals, so 12345 at one place gives "12,345.0".
        assertEquals("1,234,567.89", formattedNumber.getCommaFormattedNumber(1234567.891, 2));
        assertEquals("12,345.0", formattedNumber.getCommaFormattedNumber(12345, 1));
        assertEquals("999.5", formattedNumber.getCommaFormattedNumber(999.5, 1));
        assertEquals("12,345,678.0", formattedNumber.getCommaFormattedNumber(12345678, 1));
        // The suffix form divides by the unit: 1500 / 1000 = 1.5 gives 1.5K, and 3e12 / 10^12
        // gives 3.0T. Values under 1000 get no suffix, so 12.345 at two places is 12.35.
        assertEquals("1.5K", formattedNumber.getFormattedNumber(1500, 1));
        assertEquals("2.5M", formattedNumber.getFormattedNumber(2500000, 1));
        assertEquals("3.0T", formattedNumber.getFormattedNumber(3e12, 1));
        assertEquals("12.35", formattedNumber.getFormattedNumber(12.345, 2));
    }

    @Test
    void splitsLoreIntoGrayLines() {
        // Codes written with & come back as §. Each wrapped line starts with gray §7 and keeps its
        // trailing space. Wrapping leaves one empty gray line at the end.
        List<String> lore = DescriptionBuilder.init().addLore("&aTitle").addLore("one two three four", true, 8).build();
        assertEquals(List.of("§aTitle", "§7one two ", "§7three four ", "§7"), lore);
        // Index 0 inserts at the front, so the title added second ends up first.
        assertEquals(List.of("§aTitle", "§7x"), DescriptionBuilder.init().addLore("§7x").addLore(0, "&aTitle").build());
    }

    private static List<Integer> filled(Inventory inventory) {
        // Lists the indexes of non-empty slots, so layouts can be compared as slot numbers.
        return IntStream.range(0, inventory.getSize()).filter(i -> inventory.getItem(i) != null).boxed().toList();
    }

    @Test
    void decoratesBordersFillsAndRanges() {
        Inventory inventory = Bukkit.createInventory(null, 27, "t");
        DecorationUtils.border(inventory, Material.BLACK_STAINED_GLASS_PANE);
        // A 27-slot inventory has three rows. The border is the whole first and last rows plus 9
        // and 17, the two ends of the middle row.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), filled(inventory));
        // Only empty slots are filled: centre slot 13 turns gray, while border slot 0 keeps its
        // black pane.
        DecorationUtils.fillItem(inventory, Material.GRAY_STAINED_GLASS_PANE);
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, inventory.getItem(13).getType());
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, inventory.getItem(0).getType());

        Inventory ranged = Bukkit.createInventory(null, 27, "t");
        // The end index is exclusive, so 18 to 27 fills slots 18 to 26, the last row.
        DecorationUtils.decorate(ranged, Material.STONE, 18, 27);
        assertEquals(IntStream.range(18, 27).boxed().toList(), filled(ranged));
        DecorationUtils.decorate(ranged, Material.APPLE, true, 0, 26);
        assertNull(ranged.getItem(0));
        assertEquals(Material.APPLE, ranged.getItem(1).getType());
        assertEquals(Material.STONE, ranged.getItem(26).getType());

        LinkedList<Integer> excludes = DecorationUtils.improvedBorder(Bukkit.createInventory(null, 36, "t"), Material.STONE);
        // The returned list holds the border slots used. For four rows these are the top and
        // bottom rows plus 9, 17, 18 and 26, the ends of both middle rows. It is sorted first
        // because its order is not checked.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 17, 18, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35), excludes.stream().sorted().toList());
        assertEquals(List.of(), DecorationUtils.improvedBorder(Bukkit.createInventory(null, 18, "t"), Material.STONE));
    }

    @Test
    void mergesAndInheritsSoundsWithAFilterAndAnOverride() {
        SoundCreator source = SoundCreator.init().create("open", Sound.UI_BUTTON_CLICK, 1, 1).create("close", Sound.BLOCK_NOTE_BLOCK_PLING, 1, 2);
        // Only entries whose trigger is in the filter ("open") are taken, and each is renamed to
        // "shown". The check on source afterwards shows the original entry still says "open".
        SoundEntry[] inherited = SoundCreator.init().inherit(source, "shown", "open").build();
        assertEquals(1, inherited.length);
        assertEquals(Sound.UI_BUTTON_CLICK, inherited[0].getSound());
        assertEquals("shown", inherited[0].getSoundGroupTrigger());
        assertEquals("open", source.build()[0].getSoundGroupTrigger());
        // Merging takes every entry of the source, here both open and close.
        assertEquals(2, SoundCreator.init().merge(source).build().length);
        // A filter "x" matches no trigger, so inheriting adds nothing and the two existing entries
        // remain.
        assertEquals(2, source.inherit(source, "x").build().length);
    }

    @Test
    void playsSoundsAfterTheirDelayAndLoopsUntilTheirCount() {
        // The fifth argument of "later" is 2, and the ticks below show that it is heard on the
        // second tick, not the first.
        SoundEntry[] entries = SoundCreator.init().create("later", Sound.UI_BUTTON_CLICK, 1, 1, 2)
                .create("loop", Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1, 0, 3, 2).build();
        // A lambda that returns the array is enough to use playSound, so the entries supplier is
        // the only abstract member.
        iSound sound = () -> entries;
        // The stub world records each effect as a string, so playback is checked by reading this
        // list.
        List<String> shown = steve.getWorld().shown;
        sound.playSound(steve, "later");
        server.tick();
        assertEquals(List.of(), shown);
        server.tick();
        assertEquals(List.of("sound UI_BUTTON_CLICK volume 1.0 pitch 1.0"), shown);

        shown.clear();
        sound.playSound(steve, "loop");
        IntStream.range(0, 10).forEach(i -> server.tick());
        // After ten ticks "loop" has played exactly three times, stopping at its count of 3
        // instead of running through all ten ticks.
        assertEquals(3, shown.size());
    }

    @Test
    void showsParticlesAndLightning() {
        // The three abstract members are supplied here; getData gives null, so particles are
        // spawned without extra data.
        iParticle particle = new iParticle() {
            @SuppressWarnings("unchecked")
            public <T> T getData() {
                return null;
            }

            public boolean shouldStrikeLightning() {
                return true;
            }

            public Particle getParticle() {
                return Particle.FLAME;
            }
        };
        // This call and the strike on Steve together leave five effects, ending in lightning.
        particle.particle(steve, 4);
        particle.strikeLightning(steve);
        // With no location there is no world to show it in, so this strike must return without an
        // effect or an exception.
        particle.strikeLightning((org.bukkit.Location) null);
        assertEquals(5, steve.getWorld().shown.size());
        assertEquals("lightning", steve.getWorld().shown.get(4));
    }

    @Test
    void tooltipsReachThePlayersTheFilterPasses() {
        Player alex = server.join("Alex", false);
        // The clickable, hoverable component goes to each online player the filter passes. Alex is
        // not an operator, so his component list stays empty.
        ChatToolTipsBuilder.broadcast("&aHello", List.of("line"), ClickEvent.Action.RUN_COMMAND, "/mi selector", ServerOperator::isOp);
        // components holds one array per message sent, so [0][0] is the first part of the first
        // message.
        BaseComponent component = steve.components.get(0)[0];
        assertEquals("/mi selector", component.getClickEvent().getValue());
        assertNotNull(component.getHoverEvent());
        // "&aHello" reads as "Hello" after stripping, so the & code was translated to § before
        // sending.
        assertEquals("Hello", last());
        assertEquals(List.of(), alex.components);

        // With null hover lines and a null command, the component carries neither a click nor a
        // hover event, even though an action is given.
        new ChatToolTipsBuilder("&bPlain", null, ClickEvent.Action.RUN_COMMAND, null).sendMessage(alex);
        assertNull(alex.components.get(0)[0].getClickEvent());
        assertNull(alex.components.get(0)[0].getHoverEvent());
    }

    @Test
    void tooltipMessagesKeepTheirOrder() {
        TooltipMessageBuilder builder = TooltipMessageBuilder.init();
        builder.add(new TextComponent("b"), new TextComponent("c"));
        // Inserting at index 0 places "a" ahead of the parts "b" and "c" added earlier.
        builder.add(0, new TextComponent("a"));
        assertEquals(List.of("a", "b", "c"), Arrays.stream(builder.build()).map(TextComponent::getText).toList());
    }
}
