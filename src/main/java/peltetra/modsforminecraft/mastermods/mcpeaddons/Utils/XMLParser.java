/*
 * Fetches XML text from a URL, parses it into a DOM Document and reads element text by tag name;
 * callers chain getXmlFromUrl, getDomElement and getValue.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the entry lists of raw/faq and raw/language.
 */
public class XMLParser {
    public String getXmlFromUrl(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so one next() returns the whole
            // stream, and an empty stream gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    public Document getDomElement(String xml) throws Exception {
        // The text is passed through a reader, so parsing works on characters already decoded
        // rather than on the encoding the XML declaration names.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * The text of the first child element named name, or "" when there is none.
     */
    public String getValue(Element element, String name) {
        // getElementsByTagName searches all descendants in document order, not just direct
        // children.
        NodeList nodes = element.getElementsByTagName(name);
        Node node = nodes.getLength() > 0 ? nodes.item(0) : null;
        return node == null ? "" : node.getTextContent().trim();
    }
}
