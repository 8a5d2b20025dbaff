// Stand-in for sqlj.runtime.SQLNullException of the SQLJ runtime: a SQL NULL read into a Java
// primitive (SQLSTATE 22002).
package sqlj.runtime;

import java.sql.SQLException;

public class SQLNullException extends SQLException {

	private static final long serialVersionUID = 1L;

	public SQLNullException() {
		super("Cannot fetch a null value into a primitive host variable", "22002");
	}
}
