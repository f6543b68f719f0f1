/*
 * Drives the EveryoneCB plugin through a scripted StandInServer session, capturing standard output
 * and checking after each input that the output ends with the expected text.
 */
package skype.apc300.everyonecb;

import static org.junit.Assert.*;
import java.io.*;
import org.bukkit.Material;
import org.junit.Test;
import standin.StandInServer;

public class EveryoneCBTest
{
	@Test
	public void session()
	{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		System.setOut(new PrintStream(out,true));
		// Only alice holds bukkit.command.say; bob holds no permissions.
		StandInServer server=new StandInServer("alice=bukkit.command.say");
		// Entries alternate between an input and the suffix its output must end with; the empty
		// suffix after "bob ecb break" passes for any output.
		String[] steps=("alice ecb;parameter;console ecb who;player only;alice ecb set say hi;say hi;bob ecb set x;by:alice;"
			+"bob ecb add x;by:alice;alice ecb add you;ecb say hi you;power;alice ran /say hi you;alice ecb who;= alice;"
			+"alice ecb foo;|break;bob ecb name x;by:alice;bob ecb break;by:alice;alice ecb name bob;= bob;"
			+"power;No permission for /say;bob ecb break;;alice ecb who;|break").split(";");
		for (int i=0;i < steps.length;i+=2)
		{
			// Clearing the buffer means each check sees only the current step's output.
			out.reset();
			server.run(steps[i]);
			assertTrue(out.toString(),out.toString().trim().endsWith(steps[i+1]));
		}
		// The block is expected to end as air after "alice ecb break".
		assertEquals(Material.AIR,server.getType());
	}
}
