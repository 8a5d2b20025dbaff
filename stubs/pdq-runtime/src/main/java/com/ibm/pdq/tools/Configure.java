// Stand-in for the data access runtime's configure utility com.ibm.pdq.tools.Configure (the database maker's, not
// to be used): the list of the runtime properties, which the tools offer in the driver's pdqProperties, the
// reading of an options file and the configuring of a capture file.
package com.ibm.pdq.tools;

/** The configure utility's information on the runtime properties. */
public class Configure {

	/** The entries of the options file as {key, options}, as the generator reads them; null when it can't be read. */
	public java.util.List<String[]> parseOptionsFile(String fileName) {
		return PureQueryGenerator.getGeneratorInstance().parseOptionsFile(fileName);
	}

	/**
	 * Configures the capture file with the options of its line in the options entries ({key, options}: the line whose
	 * key is the file's path, or the end of it such as its name, over the defaultOptions line): each statement set's package gets the -collection and
	 * -pkgVersion given and, with -rootPkgName, its name (the root and A, B ... in the order of the sets); its
	 * statements get section numbers, the ones they have kept unless -cleanConfigure TRUE, and the package the
	 * greatest section number used; the file is written where that changes it. False, told on the writer, where the file is no capture file that can be read and
	 * written, or a package has no name and no -rootPkgName is given.
	 */
	public boolean config(String fileName, java.util.List<String[]> entries, java.io.PrintWriter out) {
		java.util.Map<String, String> options = new java.util.HashMap<String, String>();
		for (boolean defaults : new boolean[] { true, false }) {
			for (String[] entry : entries) {
				if (entry[1] != null && (defaults ? "defaultOptions".equals(entry[0]) //$NON-NLS-1$
						: !"defaultOptions".equals(entry[0]) && (fileName.equals(entry[0]) || new java.io.File(fileName).toPath().endsWith(entry[0])))) { //$NON-NLS-1$
					String[] words = entry[1].trim().split("\\s+"); //$NON-NLS-1$
					for (int i = 0; i < words.length; i++) {
						if (words[i].startsWith("-")) { //$NON-NLS-1$
							options.put(words[i].toLowerCase(), i + 1 < words.length && !words[i + 1].startsWith("-") ? words[++i] : "TRUE"); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
				}
			}
		}
		try {
			java.io.File file = new java.io.File(fileName);
			org.w3c.dom.Document document = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			if (!"programSet".equals(document.getDocumentElement().getTagName())) { //$NON-NLS-1$
				out.println(fileName + ": no capture file (its root is " + document.getDocumentElement().getTagName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				out.flush();
				return false;
			}
			boolean clean = "TRUE".equalsIgnoreCase(options.get("-cleanconfigure")); //$NON-NLS-1$ //$NON-NLS-2$
			String root = options.get("-rootpkgname"); //$NON-NLS-1$
			org.w3c.dom.NodeList sets = document.getElementsByTagName("statementSet"); //$NON-NLS-1$
			for (int s = 0; s < sets.getLength(); s++) {
				org.w3c.dom.Element set = (org.w3c.dom.Element) sets.item(s);
				org.w3c.dom.NodeList packages = set.getElementsByTagName("package"); //$NON-NLS-1$
				org.w3c.dom.Element pkg = packages.getLength() > 0 ? (org.w3c.dom.Element) packages.item(0) : null;
				if (pkg == null) {
					pkg = document.createElement("package"); //$NON-NLS-1$
					set.insertBefore(pkg, set.getFirstChild());
				}
				if (root != null) {
					pkg.setAttribute("name", root + (char) ('A' + s)); //$NON-NLS-1$
				} else if (pkg.getAttribute("name").length() == 0) { //$NON-NLS-1$
					out.println(fileName + ": -rootPkgName is required to name its packages"); //$NON-NLS-1$
					out.flush();
					return false;
				}
				if (options.containsKey("-collection")) { //$NON-NLS-1$
					pkg.setAttribute("collection", options.get("-collection")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (options.containsKey("-pkgversion")) { //$NON-NLS-1$
					pkg.setAttribute("version", options.get("-pkgversion")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				org.w3c.dom.NodeList statements = set.getElementsByTagName("statement"); //$NON-NLS-1$
				int greatest = 0;
				for (int i = 0; i < statements.getLength() && !clean; i++) {
					String number = ((org.w3c.dom.Element) statements.item(i)).getAttribute("sectionNumber"); //$NON-NLS-1$
					greatest = number.matches("\\d+") ? Math.max(greatest, Integer.parseInt(number)) : greatest; //$NON-NLS-1$
				}
				for (int i = 0; i < statements.getLength(); i++) {
					org.w3c.dom.Element statement = (org.w3c.dom.Element) statements.item(i);
					if (clean || !statement.getAttribute("sectionNumber").matches("\\d+")) { //$NON-NLS-1$ //$NON-NLS-2$
						statement.setAttribute("sectionNumber", String.valueOf(++greatest)); //$NON-NLS-1$
					}
				}
				pkg.setAttribute("greatestSectionNumberUsed", String.valueOf(greatest)); //$NON-NLS-1$
			}
			java.io.ByteArrayOutputStream configured = new java.io.ByteArrayOutputStream();
			javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(new javax.xml.transform.dom.DOMSource(document),
					new javax.xml.transform.stream.StreamResult(configured));
			if (!java.util.Arrays.equals(java.nio.file.Files.readAllBytes(file.toPath()), configured.toByteArray())) {
				java.nio.file.Files.write(file.toPath(), configured.toByteArray()); // a file configured already stays untouched
			}
			return true;
		} catch (Exception e) {
			out.println(fileName + ": " + e); //$NON-NLS-1$
			out.flush();
			return false;
		}
	}

	/**
	 * The properties the runtime reads from the driver's global pdqProperties (captureMode, executionMode ...), as
	 * its StaticProfileConstants names them; each described by its name (the runtime's texts are not in the tree).
	 */
	public static PureQueryOption[] getCaptureOptionsForJCCGlobalProperties() {
		java.util.List<String> names = PureQueryOptionInformation.names("capture");
		PureQueryOption[] options = new PureQueryOption[names.size()];
		for (int i = 0; i < options.length; i++) {
			options[i] = new PureQueryOptionInformation.Option(names.get(i), names.get(i));
		}
		return options;
	}
}
