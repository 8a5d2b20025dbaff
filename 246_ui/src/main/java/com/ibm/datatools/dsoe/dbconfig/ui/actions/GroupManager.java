/*
 * Keeps named groups of database connection members in an XML file under the configuration
 * directory: group elements with name, alias and desc attributes, each holding member elements
 * with alias, location, host, port and name attributes. Each public method except save and
 * makeMemberFromConnProfile reaches initialize, which reloads the file into the shared static
 * document. The method then reads or edits that tree, and editing methods call saveDocument to
 * rewrite the whole file. Groups and members are matched by exact, case-sensitive alias. save
 * replaces the file wholesale from Group objects, and makeMemberFromConnProfile builds a member
 * from a connection profile's JDBC URL.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GroupManager
{

	private static final String CLASS_NAME = GroupManager.class.getName();

	/**
	 * Every read and write goes through this one path inside the configuration directory.
	 */
	private static final String GROUP_PATH = DSOEConstants.CONFIG_PATH + File.separator + "groups.xml";

	/**
	 * Shared tree for all static methods. It is replaced on each initialize, so an edit lasts only
	 * if saveDocument writes it before the next call reloads the file. It is null after a parse
	 * failure, which makes the callers return early.
	 */
	private static Document document;

	/**
	 * All members are static, so an instance carries no state.
	 */
	public GroupManager()
	{

	}

	/**
	 * Loads the file into the static document. If the file is missing, it first creates an empty
	 * file and then writes a bare "groups" root. A parse failure clears the document, so callers
	 * that re-read it then do nothing; other failures are only logged.
	 */
	private static void initialize()
	{
		try
		{
			File f = new File(GROUP_PATH);
			if (!f.exists())
			{
				// createNewFile only makes an empty file, which would not parse; createDocument
				// then writes a groups root into it so later loads succeed.
				f.createNewFile();
				createDocument();
			}
			else
			{
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				// the groups file never needs a DOCTYPE; refusing it blocks external entities
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				DocumentBuilder builder = dbFactory.newDocumentBuilder();
				document = builder.parse(GROUP_PATH);
			}
		}
		catch (SAXException e)
		{
			document = null;
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize",
						"Failed to initialize the groups list.");

		}
		catch (IOException e)
		{
			// On this path document keeps whatever tree an earlier call left, so the caller goes
			// on to act on that earlier state.
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize",
						"Failed to initialize the groups list.");
		}
		catch (ParserConfigurationException e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize",
						"Failed to initialize the groups list.");
		}
		catch (FactoryConfigurationError e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize",
						"Failed to initialize the groups list.");
		}
	}

	/**
	 * Replaces the shared document with a new tree holding only an empty groups root, and writes
	 * it out at once, so the file on disk is reset too. On a parser configuration failure the
	 * previous document stays and nothing is written.
	 */
	private static void createDocument()
	{
		try
		{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			document = docBuilder.newDocument();
			Element groups = document.createElement("groups");
			document.appendChild(groups);
			saveDocument();

		}
		catch (ParserConfigurationException e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "createDocument",
						"");
		}
		catch (FactoryConfigurationError e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "createDocument",
						"");
		}

	}

	/**
	 * Serializes the entire shared document, indented, over the groups file; there is no partial
	 * update. Failures are only logged and never reach the caller.
	 */
	private static void saveDocument()
	{
		try
		{
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(GROUP_PATH);
			transformer.transform(source, result);
		}
		catch (TransformerConfigurationException e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument",
						"");
		}
		catch (TransformerFactoryConfigurationError e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument",
						"");
		}
		catch (TransformerException e)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument",
						"");
		}
	}

	/**
	 * Remove group
	 * @param alias
	 */
	public static void removeGroup(String alias)
	{
		// Null or blank aliases return before the file is read or written.
		if (alias == null || "".equals(alias.trim()))
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"removeGroup", "Group alias is " + alias);
		Element root = document.getDocumentElement();
		// getElementsByTagName finds group elements at any depth in document order; removeChild on
		// root expects the match to be a direct child of the root, which is where every writer
		// here places groups.
		NodeList nl = root.getElementsByTagName("group");
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element e = (Element) nl.item(i);
			String attr = e.getAttribute("alias");
			if (alias.equals(attr))
			{
				root.removeChild(e);
				saveDocument();
				// Stopping at the first match removes only one group with this alias, and the live
				// NodeList is not walked after it shrinks.
				break;
			}
		}

	}

	/**
	 * Modify group.
	 * @param alias
	 * @param name
	 * @param desc
	 */
	public static void modifyGroup(String alias, String name, String desc)
	{
		if (alias == null || "".equals(alias.trim()))
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"modifyGroup", "Group alias is " + alias);
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element e = (Element) nl.item(i);
			String attr = e.getAttribute("alias");
			if (alias.equals(attr))
			{
				e.setAttribute("name", name);
				e.setAttribute("alias", alias);
				// A null description leaves any existing desc attribute unchanged instead of
				// clearing it.
				if (desc != null)
					e.setAttribute("desc", desc);
				saveDocument();
				break;
			}
		}
	}

	/**
	 * Add group.
	 * @param alias
	 * @param name
	 * @param desc
	 */
	public static void addGroup(String alias, String name, String desc)
	{
		// The blank check trims, but the stored alias and the later comparison use the untrimmed
		// value, so " a" and "a" count as different groups.
		if (alias == null || name == null || "".equals(name.trim()) || "".equals(alias.trim()))
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"addGroup", "Group alias is " + alias + ", group name is " + name
							+ ", description is " + desc);
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		boolean groupExist = false;
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element e = (Element) nl.item(i);
			String attr = e.getAttribute("alias");
			if (alias.equals(attr))
			{
				groupExist = true;
				break;
			}
		}
		if (!groupExist)
		{
			Element group = document.createElement("group");
			group.setAttribute("name", name);
			group.setAttribute("alias", alias);
			if (desc != null)
				group.setAttribute("desc", desc);
			root.appendChild(group);
		}
		// The file is rewritten even when the alias already exists. An existing group is not
		// updated, so addGroup("g1", "New", null) on an existing g1 keeps its old name.
		saveDocument();

	}

	/**
	 * Add member to group
	 * @param group_alias
	 * @param gm
	 */
	public static void addMember(String group_alias, GroupMember gm)
	{
		if (group_alias == null || gm == null || "".equals(group_alias.trim()))
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"addMember", "Group alias is " + group_alias);
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element group = (Element) nl.item(i);
			String attr = group.getAttribute("alias");
			if (group_alias.equals(attr))
			{
				// Member lookup is limited to this group, so the same member alias may appear in
				// several groups.
				NodeList members = group.getElementsByTagName("member");
				boolean memberExist = false;
				for (int k = 0; k < members.getLength(); k++)
				{
					Element member = (Element) members.item(k);
					String memberAlias = member.getAttribute("alias");
					if (gm.getAlias().equals(memberAlias))
					{
						memberExist = true;
						break;
					}
				}
				// A member whose alias already exists in the group is ignored, not updated;
				// modifyMember is the path that changes its attributes.
				if (!memberExist)
				{
					Element member = document.createElement("member");
					member.setAttribute("alias", gm.getAlias());
					member.setAttribute("location", gm.getLocation());
					member.setAttribute("host", gm.getHostName());
					member.setAttribute("port", gm.getPort());
					member.setAttribute("name", gm.getMemberName());
					group.appendChild(member);
					saveDocument();
				}
				// Only the first group with a matching alias receives the member.
				break;
			}
		}
	}

	/**
	 * Remove member from group
	 * @param group_alias
	 * @param member_alias
	 */
	public static void removeMember(String group_alias, String member_alias)
	{
		if (group_alias == null || member_alias == null || "".equals(group_alias.trim())
				|| "".equals(member_alias.trim()))
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"addMember", "Group alias is " + group_alias
							+ ", member alias is " + member_alias);
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		// The outer loop does not stop at a match, so each group carrying this alias loses its
		// first member with the given alias, and the file is written once per removal.
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element group = (Element) nl.item(i);
			String attr = group.getAttribute("alias");
			if (group_alias.equals(attr))
			{
				NodeList members = group.getElementsByTagName("member");
				for (int k = 0; k < members.getLength(); k++)
				{
					Element member = (Element) members.item(k);
					String memberAlias = member.getAttribute("alias");
					if (member_alias.equals(memberAlias))
					{
						group.removeChild(member);
						saveDocument();
						break;
					}
				}
			}
		}
	}

	/**
	 * Modify member of group
	 * @param group_alias
	 * @param gm
	 */
	public static void modifyMember(String group_alias, GroupMember gm)
	{
		// Only nulls are rejected here, not blank aliases. The member alias is the lookup key and
		// is never changed, while location, port, name and host are overwritten.
		if (group_alias == null || gm == null)
			return;
		initialize();
		if (document == null)
			return;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"addMember", "Group alias is " + group_alias
							+ ", member alias is " + gm.getAlias());
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element group = (Element) nl.item(i);
			String attr = group.getAttribute("alias");
			if (group_alias.equals(attr))
			{
				NodeList members = group.getElementsByTagName("member");
				for (int k = 0; k < members.getLength(); k++)
				{
					Element member = (Element) members.item(k);
					String memberAlias = member.getAttribute("alias");
					if (gm.getAlias().equals(memberAlias))
					{
						member.setAttribute("location", gm.getLocation());
						member.setAttribute("port", gm.getPort());
						// The "name" attribute is written from the member name.
						member.setAttribute("name", gm.getMemberName());
						member.setAttribute("host", gm.getHostName());
						saveDocument();
						break;
					}
				}
			}
		}
	}

	/**
	 * List members of group.
	 * @param group_alias
	 * @return
	 */
	public static List listMembers(String group_alias)
	{
		// A new mutable list is returned on every path; it is empty for a blank alias, an
		// unparsable file or an unknown group.
		List result = new ArrayList();
		if (group_alias == null || "".equals(group_alias.trim()))
			return result;
		initialize();
		if (document == null)
			return result;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(CLASS_NAME,
					"listMembers", "Group alias is " + group_alias);
		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		// There is no break, so members of every group with this alias are concatenated in
		// document order.
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element group = (Element) nl.item(i);
			String attr = group.getAttribute("alias");
			if (group_alias.equals(attr))
			{
				NodeList members = group.getElementsByTagName("member");
				for (int k = 0; k < members.getLength(); k++)
				{
					Element member = (Element) members.item(k);
					GroupMember gm = new GroupMember();
					gm.setAlias(member.getAttribute("alias"));
					gm.setLocation(member.getAttribute("location"));
					gm.setHostName(member.getAttribute("host"));
					gm.setPort(member.getAttribute("port"));
					gm.setMemberName(member.getAttribute("name"));
					result.add(gm);
				}
			}
		}
		return result;
	}
	
	/**
	 * List members by member alias name.
	 * @param memberAlias
	 * @return List
	 */
	public static List listMembersByMemberAlias(String memberAlias) {		
		// Each call reloads the whole file through listGroups. The result is every member of the
		// first group whose map holds this alias, the queried member included: with groups G1{a,b}
		// and G2{a,c}, asking for "a" returns a and b from G1 only.
		List<Group> groups = listGroups();
		for(Group group : groups) {
			if(group.getMemberMap().keySet().contains(memberAlias)) {
				return new ArrayList<GroupMember>(group.getMemberMap().values());
			}
		}
		// Collections.EMPTY_LIST is shared and immutable, so callers cannot add to the result when
		// no group matched.
		return Collections.EMPTY_LIST;
	}

	/**
	 * List all groups.
	 * @return
	 */
	public static List<Group> listGroups()
	{
		List<Group> result = new ArrayList<Group>();

		initialize();

		if (document == null)
			return result;

		Element root = document.getDocumentElement();
		NodeList nl = root.getElementsByTagName("group");
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element group = (Element) nl.item(i);
			Group g = new Group();
			g.setAlias(group.getAttribute("alias"));
			g.setName(group.getAttribute("name"));
			// getAttribute returns an empty string for a missing desc, so descriptions built here
			// are never null.
			g.setDesc(group.getAttribute("desc"));
			NodeList memberNodes = group.getElementsByTagName("member");
			for (int j = 0; j < memberNodes.getLength(); j++)
			{
				Element member = (Element) memberNodes.item(j);
				GroupMember gm = new GroupMember();
				gm.setAlias(member.getAttribute("alias"));
				gm.setLocation(member.getAttribute("location"));
				gm.setHostName(member.getAttribute("host"));
				gm.setPort(member.getAttribute("port"));
				gm.setMemberName(member.getAttribute("name"));
				// The map is keyed by member alias, so if one group holds two members with the
				// same alias the later one replaces the earlier. The back-reference lets each
				// member reach its group.
				g.getMemberMap().put(gm.getAlias(), gm);
				gm.setGroup(g);
			}
			result.add(g);
		}
		return result;
	}

	/**
	 * Save
	 * @param groups
	 */
	public static void save(Collection<Group> groups)
	{
		// Starts from a fresh empty root, which createDocument already writes to disk, and does
		// not reload the old file, so any group not in the collection is dropped.
		createDocument();
		Element root = document.getDocumentElement();
		Iterator iterator = groups.iterator();
		while (iterator.hasNext())
		{
			Group group = (Group) iterator.next();
			Element groupNode = document.createElement("group");
			groupNode.setAttribute("name", group.getName());
			groupNode.setAttribute("alias", group.getAlias());
			// A null description is left out of the file and comes back as an empty string from
			// listGroups.
			if (group.getDesc() != null)
				groupNode.setAttribute("desc", group.getDesc());
			Iterator iter = group.getMemberMap().values().iterator();
			while (iter.hasNext())
			{
				GroupMember gm = (GroupMember) iter.next();
				Element member = document.createElement("member");
				member.setAttribute("alias", gm.getAlias());
				member.setAttribute("location", gm.getLocation());
				member.setAttribute("host", gm.getHostName());
				member.setAttribute("port", gm.getPort());
				member.setAttribute("name", gm.getMemberName());
				groupNode.appendChild(member);
			}
			root.appendChild(groupNode);
		}
		// One write covers all groups; member order follows each group's member map iteration
		// order.
		saveDocument();

	}

	/**
	 * Make GroupMember from IConnectionProfile
	 * @param profile
	 * @return
	 */
	public static GroupMember makeMemberFromConnProfile(IConnectionProfile profile)
	{
		GroupMember member = new GroupMember();

		member.setAlias(profile.getName());

		// Only URLs containing "//" are parsed; otherwise the member carries just the profile name
		// as its alias.
		String url = ConnectionProfileUtility.getURL(profile);
		if (url.indexOf("//") != -1)
		{
			StringTokenizer st = new StringTokenizer(url, "//");
			if (st.hasMoreTokens())
			{
				// current segment is jdbc:db2:
				st.nextToken();

				if (st.hasMoreTokens())
				{
					String str = st.nextToken();
					StringTokenizer st1 = new StringTokenizer(str, "/");

					if (st1.hasMoreTokens())
					{
						// Splitting dbhost:50000 on colons gives host dbhost and port 50000;
						// without a colon only the host is set.
						StringTokenizer st2 = new StringTokenizer(st1.nextToken(), ":");
						if (st2.hasMoreTokens())
						{
							member.setHostName(st2.nextToken());
						}

						if (st2.hasMoreTokens())
						{
							member.setPort(st2.nextToken());
						}
					}
					// A token after the host part means the URL names a database. The location is
					// then taken from the profile's database name, not from that token. Without
					// such a token the location stays unset.
					if (st.hasMoreTokens())
					{
						member.setLocation(ConnectionProfileUtility.getDatabaseName(profile));

					}
				}
			}
		}
		return member;

	}
}
