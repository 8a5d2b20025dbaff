package com.ibm.datatools.appmgmt.connectionconfig.group;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of a configuration repository (table CONNCFG.GROUPS): it holds groups and references
 * to connection configurations (CONNCFG.DSREFS). A new group joins the repository when a group
 * there creates it.
 */
public class Group {
	/** the parent key of the repository's top groups (the root group is not stored) */
	static final int ROOT_ID = 0;

	private String name;
	int id = -1;
	private Group parent;
	Connection connection;

	public Group(String name) {
		this.name = name;
	}

	Group() {
	}

	public String getName() {
		return name;
	}

	public Group getParent() {
		return parent;
	}

	public Connection getConnection() {
		return connection;
	}

	/** @return the names of the groups from the root to this one, slash separated ("" for the root) */
	public String getPath() {
		if (parent == null) {
			return ""; //$NON-NLS-1$
		}
		String parentPath = parent.getPath();
		return parentPath.length() == 0 ? name : parentPath + "/" + name; //$NON-NLS-1$
	}

	/** @return the groups in this one, by name (none when they cannot be read) */
	public List<Group> getChildren() {
		List<Group> children = new ArrayList<Group>();
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT GROUP_ID, NAME FROM CONNCFG.GROUPS WHERE PARENT_ID = ? ORDER BY NAME")) { //$NON-NLS-1$
			ps.setInt(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Group child = new Group(rs.getString(2));
					child.id = rs.getInt(1);
					child.parent = this;
					child.connection = connection;
					children.add(child);
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return children;
	}

	/** @return the group of that name in this one, or null */
	public Group getChild(String childName) {
		for (Group g : getChildren()) {
			if (g.getName().equals(childName)) {
				return g;
			}
		}
		return null;
	}

	/** stores the new group in this one */
	public void createGroup(Group child) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement(
				"INSERT INTO CONNCFG.GROUPS (NAME, PARENT_ID) VALUES (?, ?)", Statement.RETURN_GENERATED_KEYS)) { //$NON-NLS-1$
			ps.setString(1, child.getName());
			ps.setInt(2, id);
			ps.executeUpdate();
			try (ResultSet keys = ps.getGeneratedKeys()) {
				keys.next();
				child.id = keys.getInt(1);
			}
		}
		child.parent = this;
		child.connection = connection;
	}

	/** removes the group from this one, with its groups and references (the configurations stay) */
	public void removeGroup(Group child) throws SQLException {
		for (Group g : child.getChildren()) {
			child.removeGroup(g);
		}
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM CONNCFG.DSREFS WHERE GROUP_ID = ?")) { //$NON-NLS-1$
			ps.setInt(1, child.id);
			ps.executeUpdate();
		}
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM CONNCFG.GROUPS WHERE GROUP_ID = ?")) { //$NON-NLS-1$
			ps.setInt(1, child.id);
			ps.executeUpdate();
		}
	}

	/** gives the group a new name */
	public void rename(String newName) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("UPDATE CONNCFG.GROUPS SET NAME = ? WHERE GROUP_ID = ?")) { //$NON-NLS-1$
			ps.setString(1, newName);
			ps.setInt(2, id);
			ps.executeUpdate();
		}
		name = newName;
	}

	/** moves the group (with its content) into another group of the same repository */
	public void moveTo(Group newParent) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("UPDATE CONNCFG.GROUPS SET PARENT_ID = ? WHERE GROUP_ID = ?")) { //$NON-NLS-1$
			ps.setInt(1, newParent.id);
			ps.setInt(2, id);
			ps.executeUpdate();
		}
		parent = newParent;
	}

	/** @return the references to connection configurations in this group, by name */
	public List<DataSourceReference> getDataSourceReferences() throws SQLException {
		List<DataSourceReference> refs = new ArrayList<DataSourceReference>();
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT DATASOURCE FROM CONNCFG.DSREFS WHERE GROUP_ID = ? ORDER BY DATASOURCE")) { //$NON-NLS-1$
			ps.setInt(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					DataSourceReference ref = new DataSourceReference(rs.getString(1));
					ref.setParent(this);
					refs.add(ref);
				}
			}
		}
		return refs;
	}

	/** puts a reference to the configuration (of the reference's name) in this group */
	public void createDataSourceReference(DataSourceReference ref) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("INSERT INTO CONNCFG.DSREFS (GROUP_ID, DATASOURCE) VALUES (?, ?)")) { //$NON-NLS-1$
			ps.setInt(1, id);
			ps.setString(2, ref.getName());
			ps.executeUpdate();
		}
		ref.setParent(this);
	}

	/** takes the reference out of this group */
	public void removeDataSourceReference(DataSourceReference ref) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM CONNCFG.DSREFS WHERE GROUP_ID = ? AND DATASOURCE = ?")) { //$NON-NLS-1$
			ps.setInt(1, id);
			ps.setString(2, ref.getName());
			ps.executeUpdate();
		}
	}

	public boolean equals(Object o) {
		return o instanceof Group && ((Group) o).id == id && ((Group) o).connection == connection;
	}

	public int hashCode() {
		return id;
	}

	public String toString() {
		return getName();
	}
}
