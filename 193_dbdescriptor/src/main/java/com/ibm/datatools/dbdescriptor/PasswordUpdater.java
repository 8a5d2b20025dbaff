package com.ibm.datatools.dbdescriptor;

import com.ibm.datatools.common.util.Encoder;
import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;

public class PasswordUpdater
{

	public static void main(String[] args)
	{

		// The password is always the first argument, so an empty argument list cannot proceed.
		if (args.length == 0 )
		{
			help();
			System.exit(1);
		}

		// the desired password to set
		String pwd = args[0];
		String db = null;
		String uid = null;

		for (int i = 1; i < args.length; ++i)
		{
			// A flag given as the last argument has no value; it is ignored rather than reading
			// past the array.
			if ("-db".equalsIgnoreCase(args[i]) && i < args.length-1 )
			{
				++i;
				db = args[i];
			}
			else if ("-userid".equalsIgnoreCase(args[i]) && i < args.length-1 )
			{
				++i;
				uid = args[i];
			}
			else if ("?".equalsIgnoreCase(args[i])
                     || "-?".equalsIgnoreCase(args[i])
                     || "-help".equalsIgnoreCase(args[i]) )
				help();

		}

		// if no descriptor is provided, just return the encoded pwd
		if (db == null)
		{
			String pwd64 = Encoder.encode(pwd);
			System.out.println(pwd64);
		}

		// if descriptor exists, set pwd and userid (if provided)
		else
		{
			File desc = null;
			// Paths containing "../", "$" or "*" are refused; desc stays null and help is printed
			// instead.
			if (db != null
			    && !(db.contains("../")
			    	 || db.contains("$")
			    	 || db.contains("*") ))
			     desc = new File(db).getAbsoluteFile();
			if (desc != null && desc.exists())
			{
				// setup vars
				String fn = desc.getAbsolutePath();
				String parent = desc.getAbsoluteFile().getParent();
				// The +1 skips the separator, so descname is only the file name, matched against
				// descriptor names below.
				String descname = fn.substring(parent.length()+1);

				// get manager
				DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
				mgr.setDBDescriptorPath(parent);
				mgr.initializeDBDescriptors();

				// cycle thru descriptors until match
				Iterator i = mgr.getDBDescriptorIterator();
				while (i.hasNext() ) {
					Object dbdesc = i.next();
					String dbname = mgr.getDBDescriptorName(dbdesc);
					if (dbname.equals(descname))
					{
						// set pwd
						mgr.setPassword(dbdesc, pwd);
						// set userid if provided
						if (uid != null)
							mgr.setUserName(dbdesc, uid);
						// rewrite changes
				        try {mgr.rewriteDBDecriptor(desc);}
				        catch (CoreException ce) { System.err.println(ce.getMessage()); System.exit(1);}
						// all done, exit
						System.exit(0);
					}
				}
				// no match found
				return ;
			}
			else
			{
				help();
			}
		}

	}

	protected static void help(){
		System.out.println("Syntax: java com.ibm.datatools.dbdescriptor.PasswordUpdater <var>password</var> [-db <descriptor> [-userid <name>]]");
	}

}
