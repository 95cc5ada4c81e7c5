// Stand-in for the NSL simulator's host start: builds the named model, then reads `nsl` commands.
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import nslj.src.lang.NslData;
import nslj.src.lang.NslHierarchy;
import nslj.src.lang.NslModule;

public class NslMain
{
	public static boolean TopLoaded;

	public static void main(String[] args) throws Exception {
		NslModule model = (NslModule)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		if (args.length == 1)
			read(new BufferedReader(new InputStreamReader(System.in)), model);
		for (int i = 1; i < args.length && read(new BufferedReader(new FileReader(args[i])), model); i++)
			;
	}
	/** Carries out each line; false once `exit` is read. */
	static boolean read(BufferedReader in, NslModule model) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.trim().split("\\s+", 4);
			if (word[0].isEmpty() || word[0].startsWith("#"))
				continue;
			if (word[0].equals("exit"))
				return false;
			String command = word[0].equals("nsl") && word.length > 1 ? word[1] : "";
			Object value = word.length > 2 ? model.nslGetValue(word[2]) : null;
			switch (command.equals("set") && word.length < 4 ? "" : command) {
			case "init": NslHierarchy.system.init(); break;
			case "train": NslHierarchy.system.train(); break;
			case "run": NslHierarchy.system.run(); break;
			case "get": case "set":
				if (!(value instanceof NslData))
					System.out.println("Unknown path: " + (word.length > 2 ? word[2] : ""));
				else if (command.equals("get"))
					System.out.println(value);
				else
					((NslData)value).set(word[3]);
				break;
			default: System.out.println("Unknown command: " + line.trim());
			}
		}
		return true;
	}
}
