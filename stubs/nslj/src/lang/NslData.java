// Stand-in for the NSL simulator: the base of every variable, named and registered in its module.
package nslj.src.lang;

import java.lang.reflect.Array;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NslData
{
	String name;
	NslModule parent;

	NslData(){
	}
	NslData(String name, NslModule parent){
		this.name = name;
		this.parent = parent;
		parent.named.put(name, this);
	}
	public abstract void set(double value);
	/** The storage: a boxed number, or an array of one or two dimensions. */
	abstract Object value();

	/** Sets from a number, or from a literal whose innermost braces are the rows, in order. */
	public void set(String literal){
		if (!literal.startsWith("{")) {
			set(Double.parseDouble(literal));
			return;
		}
		Object data = value();
		boolean matrix = data instanceof Object[];
		Matcher row = Pattern.compile("\\{([^{}]*)\\}").matcher(literal);
		for (int r = 0; row.find() && r < (matrix ? Array.getLength(data) : 1); r++) {
			Object target = matrix ? Array.get(data, r) : data;
			String[] numbers = row.group(1).trim().split("\\s+");
			for (int i = 0; i < numbers.length && i < Array.getLength(target); i++)
				Array.setFloat(target, i, Float.parseFloat(numbers[i]));
		}
	}
	String fullName(){
		return parent.fullName() + "." + name;
	}
	public String toString(){
		return literal(value());
	}
	static String literal(Object value){
		if (!value.getClass().isArray()) {
			double d = ((Number)value).doubleValue();
			return d == (long)d ? Long.toString((long)d) : value.toString();
		}
		StringBuilder text = new StringBuilder("{");
		for (int i = 0; i < Array.getLength(value); i++)
			text.append(' ').append(literal(Array.get(value, i)));
		return text.append(" }").toString();
	}
}
