import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a piece of code prints on standard output. */
class Printed
{
	interface Code {
		void run() throws Exception;
	}
	static String by(Code code) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true));
		try {
			code.run();
		} finally {
			System.setOut(out);
		}
		return text.toString();
	}
}
