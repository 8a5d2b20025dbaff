package com.ibm.datatools.dsoe.wsa.util;

import com.ibm.datatools.dsoe.wsa.generate.WSAKeyTarget;

import java.util.HashMap;
import java.util.LinkedList;

public class ObjectStorage
{
	// the temporarily stored key targets
	public HashMap<String, LinkedList<WSAKeyTarget>> keyTargetValue;

	// the ENK's in memory, hold by the key target. A same ENK may appear in several diff key targets
	public HashMap<String, Boolean> enkInMem;

	public ObjectStorage()
	{
		keyTargetValue = new HashMap<String, LinkedList<WSAKeyTarget>>();
		// Both maps start empty and are public, so callers fill and clear them directly; nothing
		// here guards concurrent use.
		enkInMem = new HashMap<String, Boolean>();
	}

}
