/*
 * Runs the stub server on a script of player clicks and tick counts, capturing standard output to
 * check the refusal messages and the enchanted items each player ends with.
 */
package UnBreaking.Piston;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

	@Test
	public void unbreaksAfterSixtyTicksAndRefuses() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// UTF-8 keeps the § colour codes intact, and the finally block restores System.out even if
		// main throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Bukkit.main(new String[] { "a:AIR", "a:BOW", "59", "b:BOW", "a:IRON_AXE", "1", "b:PISTON_BASE", "b:IRON_AXE", "60" });
		} finally {
			System.setOut(stdout);
		}
		assertEquals("a: §cPlease §4hold§c an item in your hand.\nb: §cThis §4unbreaker§c is already being used.\n"
				+ "b: §cYou cannot enchant this item.\n[a has [BOW {DURABILITY=3}], b has [IRON_AXE {DURABILITY=3}]]\n", out.toString("UTF-8"));
	}
}
