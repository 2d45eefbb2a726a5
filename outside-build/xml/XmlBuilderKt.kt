/*
 * Turns a parsed W3C DOM document into a tree of Node2 objects, and builds new Node2 roots and
 * elements from scratch. parseXml sets up a DocumentBuilderFactory, parses the stream and passes
 * the Document to fromDocument. fromDocument makes the root, copies its attributes, then walks
 * each child through appendNode. appendNode recurses into elements and appends CDATA and trimmed
 * text. Other node kinds, such as comments and processing instructions, fall through the when and
 * are dropped.
 */
package xml

import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.w3c.dom.Node

private fun appendNode(node: Node, parent: Node2) {
    when (node.nodeType) {
        Node.ELEMENT_NODE -> {
            val newElement = parent.addElement(node.nodeName)
            appendAttributes(node, newElement)

            node.childNodes.let { list ->
                (0 until list.length)
                    .map { list.item(it) }
                    .forEach { appendNode(it, newElement) }
            }
        }

        Node.CDATA_SECTION_NODE -> {
            val data = node.nodeValue
            parent.cdata(data)
        }

        Node.TEXT_NODE -> {
            val value = node.nodeValue
            // Text that is only whitespace, such as the indentation between tags, still reaches
            // trimmedText, as an empty string.
            val fullyTrimmed = value.trim { it.isWhitespace() || it == '\r' || it == '\n' }
            parent.trimmedText(fullyTrimmed)
        }
    }
}

private fun appendAttributes(node: Node, parent: Node2) {
    // Only element nodes carry an attribute map, so other nodes return here with nothing added.
    val attrMap = node.attributes ?: return

    (0 until attrMap.length)
        .map { attrMap.item(it) }
        .forEach { attr ->
            if (attr.nodeName.startsWith("xmlns")) {
                // it's a namespace declaration
                val namespace = attr.nodeName.substring(6.coerceAtMost(attr.nodeName.length))
                val namespaceUri = attr.nodeValue
                // The prefix starts at index 6, so xmlns:foo gives foo, while a bare xmlns of
                // length 5 is cut at 5 and gives an empty prefix for the default namespace.
                parent.declareNamespace(namespace, namespaceUri)
            } else {
                // normal attribute
                parent.addAttribute(attr.nodeName, attr.nodeValue)
            }
        }
}

/**
 * Gives the platform line separator when newlines are enabled, otherwise an empty string.
 */
internal fun newlineFor(printOptions: PrintOptions) =
    if (printOptions.useNewlines()) System.lineSeparator() else ""

fun createRoot(
    name: String,
    repository: WorkspaceRepository? = null,
    init: ((Node2) -> Unit)? = null
) = Node2(XmlNodeFactory.create(name, repository)).also { if (init != null) init(it) }

internal fun parseXml(inputStream: InputStream): Node2 {
    val factory = DocumentBuilderFactory.newInstance()
    // do not resolve external entities
    try {
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    } catch (e: ParserConfigurationException) {
        // the parser does not support these features
    }
    // The builder is created after the features are set, because a builder takes the factory's
    // settings when it is made.
    val builder = factory.newDocumentBuilder()
    val doc = builder.parse(inputStream)
    return fromDocument(doc)
}

fun fromDocument(document: Document): Node2 {
    val root = document.documentElement
    // The root gets no repository or options here, and its namespaces come only from the xmlns
    // attributes that appendAttributes declares.
    val rootNode = createElement(root.tagName)
    appendAttributes(root, rootNode)
    root.childNodes.let { list ->
        (0 until list.length)
            .map { list.item(it) }
            .forEach { appendNode(it, rootNode) }
    }
    return rootNode
}

fun createElement(
    root: String,
    namespace: String? = null,
    options: XmlOptions? = null,
    repository: WorkspaceRepository? = null,
    init: ((Node2) -> Unit)? = null
): Node2 {
    // Steps run in a fixed order: namespace, options, then init, and setRepository only after init
    // has run.
    val node = Node2(XmlNodeFactory.create(root, repository))
    if (namespace != null) {
        node.setNamespace(namespace)
    }
    if (options != null) {
        node.setOptions(options)
    }
    if (init != null) {
        init(node)
    }
    if (repository != null) {
        node.setRepository(repository)
    }
    return node
}
