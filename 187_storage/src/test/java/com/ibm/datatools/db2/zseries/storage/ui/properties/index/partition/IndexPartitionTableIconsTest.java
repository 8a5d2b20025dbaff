package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.zseries.storage.ui.UiPlugin;

/** A partitioned index's New and Delete partition tool items (its Details tab) show their icons. */
class IndexPartitionTableIconsTest {

	@Test
	void newAndDeleteIconsAreImages() throws Exception {
		for (String name : new String[] { "new", "delete" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = UiPlugin.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
