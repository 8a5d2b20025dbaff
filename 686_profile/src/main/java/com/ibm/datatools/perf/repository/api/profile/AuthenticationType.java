package com.ibm.datatools.perf.repository.api.profile;

/**
 * How a managed database authenticates its users (stored in the repository by its name).
 */
public enum AuthenticationType
{
	SERVER, SERVER_ENCRYPT, CLIENT, KERBEROS, SECURITY_PLUGIN
}
