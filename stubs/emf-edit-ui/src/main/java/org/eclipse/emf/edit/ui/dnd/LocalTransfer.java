// Stand-in for org.eclipse.emf.edit.ui.dnd.LocalTransfer of EMF's edit UI (not served): a drag and drop
// transfer within this workbench; the dragged object stays in this JVM and only a marker crosses SWT.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class LocalTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "local-transfer-format" + System.identityHashCode(LocalTransfer.class); //$NON-NLS-1$
	private static final int TYPE_ID = registerType(TYPE_NAME);
	private static final LocalTransfer INSTANCE = new LocalTransfer();

	/** The object being dragged, held here while the drag lasts. */
	protected Object object;
	protected long startTime;

	public static LocalTransfer getInstance() {
		return INSTANCE;
	}

	protected LocalTransfer() {
	}

	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	public void javaToNative(Object object, TransferData transferData) {
		this.object = object;
		startTime = System.currentTimeMillis();
		if (transferData != null) {
			super.javaToNative(Long.toString(startTime).getBytes(), transferData);
		}
	}

	public Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes == null) {
			return null;
		}
		// Only a drag started here (its time stamp matches) gives back the held object.
		try {
			return Long.parseLong(new String(bytes)) == startTime ? object : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
