package com.ibm.cac.cacjdbctest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Interactive console that reads SQL from standard input and runs it against a data source reached
 * through the jdbc:cac: URL prefix.
 */
public class Cacoemsamp
{
  void newMethod()
	{}
  public static void main(String[] args)
  {

        Connection myconn = null;
        PreparedStatement p1 = null;
        PreparedStatement p2 = null;
        PreparedStatement p3 = null;
        CallableStatement c1 = null;
	ResultSet r = null;
	ResultSetMetaData meta = null;
	Statement s = null;
	StringBuffer sqlBuffer = new StringBuffer();
	String newSql = null;
	/* Loading the JDBC driver */
	try
	{
		if (Class.forName("com.ibm.cac.jdbc.Driver").newInstance() == null)
		{
			System.out.println("Error could not load the driver ");
			System.exit(1);
		}
	}
	catch (Exception e)
	{
		System.out.println("No class found "+e.toString());
		return;
	}

	/* Checking for command line inputs */
	if (args.length == 0)
	{
		System.out.println("Usage <cacsamp> <DATASOURCENAME>");
		System.exit(1);
	}

	try
	{
		/* Connect to the data source	*/
		BufferedReader lnr = new LineNumberReader(new BufferedReader(new InputStreamReader(System.in)));
		String userInput = null;
		try 
		{
			Properties props = null;
			// A password is passed only when a third argument is given.
			if (args.length > 1)
			{
				props = new Properties();
				props.put("user", args[1]);
				if (args.length > 2)
					props.put("password", args[2]);
				props.put("OEMPASSWORD", "OEM_PASSWORD_PLACEHOLDER");
			}
			// With one argument, props stays null and the driver is given no credentials.
			myconn = DriverManager.getConnection("jdbc:cac:"+args[0], props);
		}
		catch (SQLException e)
		{
			System.out.println("Error Connecting "+e.toString());
			System.exit(1);
		}

		System.out.print("JDBC Demo Program \nJDBCDemo> ");
		System.out.flush();
		/* Accepting SQL statements from InputStream System.in	*/
		while ((userInput = lnr.readLine()) != null)
		{
			if (userInput.length() == 0)
				continue;

			/*	Statement is complete when terminated by ';' or when it is a quit command	*/
			if ((userInput.charAt(userInput.length()-1)==';') || ((sqlBuffer.length() == 0) && ((userInput.charAt(0) == 'q') || (userInput.charAt(0) == 'Q'))))
			{
				sqlBuffer.append(userInput);
				newSql = new String(sqlBuffer);
				sqlBuffer = new StringBuffer();
			}
			else
			{
				// Continuation lines are joined with a single space so the words on either side of
				// a line break stay separate.
				sqlBuffer.append(userInput);
				sqlBuffer.append(" ");
				continue;
			}
			System.out.println("Issuing Statement <"+newSql+">");
			try
			{
				switch(newSql.charAt(0))
				{
					/* Autocommit Statement, then prepared like a select	*/
					case 'a':
					case 'A':	newSql = newSql.toUpperCase();
							// startsWith accepts input shorter than the keyword without an exception.
							if (newSql.startsWith("AUTOCOMMIT"))
							{
								int i = 11;
								while ((i < newSql.length()) && (newSql.charAt(i)==' '))
									i++;
								// Only the first two letters after the keyword are compared, so
								// "OFF;" matches as "OF"; a shorter value is taken only as far as
								// the statement goes.
								String onoff = newSql.substring(i, Math.min(i+2, newSql.length()));
								if (onoff.equals("ON"))
								{
									myconn.setAutoCommit(true);
									System.out.println("AutoCommit is ON");
								}
								else if (onoff.equals("OF"))
								{
									myconn.setAutoCommit(false);
									System.out.println("AutoCommit is OFF");
								}
								else
								{
									System.out.println("Illegal Syntax");
									System.out.print("JDBCDemo> ");
									System.out.flush();
									continue;
								}
							}
					/* Select Statement	*/
					case 's':
					case 'S':	try 
							{
								// The statement already ends in ';' from the input rule, so the
								// prepared text ends in ";;".
								p1 = myconn.prepareStatement(newSql+";");
							}
							catch (Exception e)
							{
								System.out.println(e.toString());
								System.out.print("JDBCDemo> ");
								System.out.flush();
								continue;
							}
							break;
					/* Insert,Update,Delete Statements	*/
					case 'i':
					case 'I':
					case 'u':
					case 'U':
					case 'd':
					case 'D': 	s = myconn.createStatement();
					 		int rowsDeleted = s.executeUpdate(newSql);		
							System.out.println("Rows affected "+rowsDeleted);
							s.close();
							break;
					/* Call Sql Function	*/
					case 'c':
					case 'C':       
					                  try
                                                        {
                                                                double inout = 100;
                                                                c1.execute();
					                        c1.close();
                                                        }
						        catch (Exception e)
                                                        {
								System.out.println(e.toString());
								e.printStackTrace();
								System.out.println("Try Again");
                                                        }
							break;
					/* Quit Statement	*/
					case 'q':
					case 'Q':	try
							{
								myconn.close();
							}
							catch (Exception g)
							{
								g.printStackTrace();
							}
							// Ends the process with status 0 on a normal quit, so the default
							// branch below is never reached from here.
							System.exit(0);
					default: 	System.out.println("Try Again");
				}
				// Only statements starting with s or S are run here; a fall-through AUTOCOMMIT
				// line was prepared but is not executed, only closed.
				if ((newSql.charAt(0)=='s') || (newSql.charAt(0)=='S'))
				{
					p1.execute();
					r = p1.getResultSet();
					meta = r.getMetaData();
					int m = 1;
					while (m <= meta.getColumnCount())
					{
						System.out.print(meta.getColumnName(m++)+"    ");
					}
					System.out.println();

					int rowCount = 0;
					while (r.next())
					{
						rowCount++;
						System.out.println();
						int index = 1;
						while (index <= meta.getColumnCount())
						{
							Object value = r.getObject(index);
							// wasNull applies to the getObject call just before it, so NULL
							// columns print as a dash marker whatever their type.
							if (!r.wasNull())
							{
								switch (meta.getColumnType(index))
								{
									case java.sql.Types.CHAR :
									case java.sql.Types.VARCHAR :
									{
										System.out.print(r.getString(index)+"    ");
										break;
									}
									case java.sql.Types.DECIMAL :
									{
										System.out.print(r.getString(index)+"   ");
										break;
									}
									case java.sql.Types.SMALLINT :
									case java.sql.Types.INTEGER :
									{
										System.out.print(r.getInt(index)+"    ");
										break;
									}
									case java.sql.Types.FLOAT :
									case java.sql.Types.DOUBLE :
									{
										System.out.print(r.getDouble(index)+"   ");
										break;
									}
									// Column types not listed print as their string form.
									default :
										System.out.print(r.getString(index)+"    ");
										break;
								}
							}
							else System.out.print(" ---- ");
							index++;
						}
					}
					System.out.println();
					System.out.println("\nTotal Number Of Records : "+rowCount+"\n");
					r.close();
					p1.close();
					p1 = null;
					r = null;
					s = null;
				}
				else if (p1 != null)
				{
					p1.close();
					p1 = null;
				}
			}catch (SQLException e)
			{
				// Releases whatever the failed statement had open so the next one starts with
				// no resources held.
				try
				{
					if (r != null)
						r.close();
					if (p1 != null)
						p1.close();
					if (s != null)
						s.close();
				}
				catch (SQLException s1)
				{
					s1.printStackTrace();
				}
				System.out.println(e.getMessage());
				e.printStackTrace();
			}	
			// The prompt is reprinted only after a complete statement; continuation lines get no
			// prompt.
			System.out.print("JDBCDemo> ");
			System.out.flush();
		}
	}
	catch (Exception e1)
	{
		System.out.println("Error io exception "+e1.toString());
		e1.printStackTrace();
	}
	
  }

}
