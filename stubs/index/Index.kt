// Stand-in for a library's index visitor types (not available here).
package index

interface IndexEntry

interface IndexSource

interface IndexVisitor {
    fun visit(index: Int, entry: IndexEntry?)
}
