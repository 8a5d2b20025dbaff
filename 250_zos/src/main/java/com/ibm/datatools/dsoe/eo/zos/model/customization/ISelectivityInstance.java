package com.ibm.datatools.dsoe.eo.zos.model.customization;

/**
 * Holds no methods of its own; the comment below shows the PLIST layout it maps to. The second
 * entry shows COLUMN may be absent.
 */
public interface ISelectivityInstance extends ISelectivityCustomization{

	// no method: PLIST Structure
	// <key>SelectivityInstances</key>
	// <array>
	// <dict>
	// <key>TABLE</key>
	// <string>CUSTOMER</string>
	// <key>COLUMN</key>
	// <string>CITY</string>
	// <key>STYLE</key>
	// <integer>15</integer>
	// <key>PREDFF</key>
	// <integer>3</integer>
	// </dict>
	// <dict>
	// <key>TABLE</key>
	// <string>CUSTOMER</string>
	// <key>STYLE</key>
	// <integer>13</integer>
	// <key>PREDFF</key>
	// <integer>4</integer>
	// </dict>
	// </array>
		
}
