// Stand-in for sqlj.runtime.NamedIterator of the SQLJ runtime: an iterator whose columns are read
// by name (each translated iterator finds its columns' positions by name once).
package sqlj.runtime;

public interface NamedIterator extends ResultSetIterator {
}
