package com.ibm.datatools.routines.core.util;

import java.io.File;

public class JavaSPHelper {
    /**
     * Extract a db2 package name as specified by PACKAGE USING, if it exists.
     * 
     * @param prepoptions String:  the string that might contain PACKAGE USING and the package name.
     * 
     * @return String  the package name, or null if it does not exist.
     */
    public static String extractDb2PackageName(String prepoptions) {
        
        if (prepoptions == null) {return null;}
        String key = "PACKAGE USING ";
        int keylen = key.length();
        int prepoptlen = prepoptions.length();
        String db2pkg = null;
        // search for the key in a case-insensitive manner
        boolean match = false;
        int index = 0;
        // Bound is prepoptlen-keylen+1 so that substring never runs past the end; a string shorter
        // than the key makes no passes.
        for (index=0; index<prepoptlen-keylen+1; index++) {
            if (prepoptions.substring(index, index+keylen).equalsIgnoreCase(key)) {
                match = true;
                break;
            }
        }
        if (match) {
            // The name is the first blank-delimited token after the key, e.g. "PACKAGE USING MYPKG
            // QUALIFIER X" gives "MYPKG".
            String subs = prepoptions.substring(index + keylen).trim();
            int firstblank = subs.indexOf(' ');
            if (firstblank > -1) 
            {
                db2pkg = subs.substring(0, firstblank);
            } else {
                db2pkg = subs;
            }
        }
        return(db2pkg);
    }

    
    /**
     * Strip off the eye-catcher in Java source code for a routine.
     * This code also checks for a package line, which will be of the form:
     * /* <PACKAGE>packgename</PACKAGE>*​/
     * If there is a <JDBC> eye catcher at the beginning, it is removed.
     * 
     * If it has <SQLJ> at the beginning, we just strip off the first part and the <PACKAGE> stuff if it is there.
     * 
     * @param source - javaSource from the routine, which may or may not have the eye catcher in it.
     * 
     * @param containsSqlj - an output param that receives the flag as to whether the eye-catcher was SQLJ (true) or not (false).
     * @param precompOpts - an output param that receives the package options in its first element, or null if there are none.
     *                      Only set when the SQLJ eye catcher is present.
     * 
     * @return String - the resulting body for the routine.
     */
    public static String stripOffEyeCatcher(String source, boolean[] containsSqlj, String[] precompOpts) {
        
        // Eye catchers count only at offset 0; one found later in the text is ignored.
        int offs_sqlj = source.indexOf("/*<SQLJ>*/");
        int pack_offset = source.indexOf("/*<PACKAGE>");
        int pack_end    = source.indexOf("</PACKAGE>*/");
        int pack_begin  = 0;
        int offs_jdbc   = -1;
        if (offs_sqlj == 0)
        {
            containsSqlj[0] = true;
            if (pack_offset > -1) {
                pack_begin = pack_offset + "/*<PACKAGE>".length();
                // Requires the closing tag to be present whenever the opening package tag is.
                precompOpts[0] = source.substring(pack_begin, pack_end);
            } else {
                precompOpts[0] = null;
            }
            // The body ends at the first lineinfo marker, so that marker and everything after it
            // are dropped.
            int offs_java = source.indexOf("/*@lineinfo:"); // mark in SQLJ source after the eye catcher that indicates start of the Java portion
            if (offs_java > -1) {
                if (pack_offset > -1) {
                    return(source.substring(pack_end + "</PACKAGE>*/".length(), offs_java));
                } else {
                    return(source.substring("/*<SQLJ>*/".length(), offs_java));
                }
            } else {
                if (pack_offset > -1) {
                    return(source.substring(pack_end + "</PACKAGE>*/".length()));
                } else {
                    return(source.substring("/*<SQLJ>*/".length()));
                }
            }
        } else { // the SQLJ eye catcher is not present - look for JDBC eye catcher
            containsSqlj[0] = false;
            offs_jdbc = source.indexOf("/*<JDBC>*/");
            if (offs_jdbc == 0) {
                return(source.substring("/*<JDBC>*/".length()));
            } else { // neither eye catcher is present - return source unchanged
                return(source);
            }
        }
    }
    
    
    /**
     * Extract what we think is the method name from the implementation string.
     * It depends on the implementation string already being validated - syntactically - as much as possible
     * before we call this.
     * 
     * @param implementation String - the contents after the EXTERNAL NAME keywords
     * 
     * @return String - the text after the last dot, with any parameter list removed. The method does not check
     * if this is legal or not.
     */
    public static String extractMethodName(String implementation) {
                
        String removeParam = implementation;
        // A "(" at index 0 is left in place; only one at index 1 or later removes the parameter
        // list.
        int leftParamIndex = implementation.lastIndexOf("(");
        if (leftParamIndex >= 1) {
            removeParam = implementation.substring(0, leftParamIndex);
         }
        String methodname = removeParam;
        int index = removeParam.lastIndexOf(".");
        if (index > -1) {
            // E.g. "pkg.Cls.run(int)" gives "run"; with no dot the whole string is returned.
            methodname = removeParam.substring(index + 1);
        }
        return(methodname);
    }
    
    
    
    /**
     * Convert a package name to a path name. This function will in general receive
     * a package name, like "a.b.c.d", and return it with each dot replaced by File.separator.
     * 
     * @param pkgName String, the name of the package, separated by .'s.
     * 
     * @return String, the path, or the empty string if pkgName is null or empty.
     */
    public static String convertPackageName (String pkgName) {
                
        StringBuffer pkgpath = new StringBuffer();
        if (pkgName == null || pkgName.length() == 0) {
            // this can validly happen for classes not in a package
            return(pkgpath.toString());
        }
        for (int index = 0; index<pkgName.length(); index++) {
            char ch = pkgName.charAt(index);
            if (ch == '.') {
                // E.g. "a.b" gives "a/b" on Unix; consecutive dots yield consecutive separators.
                pkgpath.append(File.separator);
            } else {
                pkgpath.append(ch);
            }
        }
        return(pkgpath.toString());
    
    }
    
    
    
    
    /**
     * Return the package name to use from a Java EXTERNAL NAME value.
     * The package name is the text after the last ':' (or from the start, if there is none)
     * up to the second-to-last dot, for example "jar:org.foo.MyClass.myMethod" -> "org.foo".
     * 
     * @param externalName - the external name value.
     * 
     * @return String - The package name, null if externalName is null or has fewer than two dots,
     *                  or the empty string if the colon comes after the second-to-last dot.
     */
    public static String getPackageNameFromExternalName(String externalName)
    {
        if (externalName == null) {
            return(null);
        }
        
        String packagename = "";
        int lastdot = externalName.lastIndexOf('.');
        if (lastdot == -1) {
            return(null);
        }
        // get the last dot before that
        lastdot = externalName.substring(0, lastdot).lastIndexOf('.');
        if (lastdot == -1) {
            return(null);
        }
        // get the colon index, if it exists
        int packageStart = 0;
        int lastColon = externalName.lastIndexOf(':');
        if (lastColon>-1) {
            packageStart = lastColon+1;
        }
        // A colon past the package end, as in "a.b:c", yields the empty string.
        if (packageStart > lastdot) {
            packagename = "";
        } else {
            packagename = externalName.substring(packageStart, lastdot);
        }
        return packagename;
    }
    
    
    
}
