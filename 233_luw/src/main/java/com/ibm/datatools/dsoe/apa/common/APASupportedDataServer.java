package com.ibm.datatools.dsoe.apa.common;

/**
 * A data server a rule supports, or the one a statement was explained on: product name and
 * major, minor and fix pack levels. An empty or null level on a supported server matches any.
 */
public class APASupportedDataServer
{
    private final String productName;
    private final String majorVersion;
    private final String minorVersion;
    private final String fixPack;

    public APASupportedDataServer(String productName, String majorVersion, String minorVersion, String fixPack)
    {
        this.productName = productName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.fixPack = fixPack;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getMajorVersion()
    {
        return majorVersion;
    }

    public String getMinorVersion()
    {
        return minorVersion;
    }

    public String getFixPack()
    {
        return fixPack;
    }

    /**
     * True when the given server is this one: same product (ignoring case) and the same levels
     * wherever this one names a level.
     */
    public boolean matches(APASupportedDataServer server)
    {
        if (server == null)
            return false;
        return same(productName, server.productName) && same(majorVersion, server.majorVersion)
                && same(minorVersion, server.minorVersion) && same(fixPack, server.fixPack);
    }

    private static boolean same(String mine, String other)
    {
        if (mine == null || mine.length() == 0)
            return true;
        return other != null && mine.trim().equalsIgnoreCase(other.trim());
    }

    public String toString()
    {
        return productName + " V" + majorVersion + "." + minorVersion + "." + fixPack; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
