package jp.go.mellavex.ilogscanner.common;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML helper methods.
 *
 */
public class XmlUtil {


    /**
     * Passed, together with a separate number for each throw site (1 to 8), to every
     * SystemException this class raises.
     */
    private static String XMLUTIL_CLASSNO = "17";


    /**
     * Not instantiable.
     */
    private XmlUtil() {
    }

    /**
     * Adds a list of maps to a DOM document.
     * <p> </p>
     * @param xmlDoc document to add to, or null to create a new one
     * @param rootTagName name of the root element of a new document
     * @param recordTagName name of the element wrapping each map, or null/empty for none
     * @param beanList list of maps from element name to text
     * @throws SystemException
     * @return the document
     */
    public static Document mapList2Doc(Document xmlDoc,
                                       String rootTagName,
                                       String recordTagName,
                                       List beanList) throws SystemException {
        Document doc = null;

        try {
            if (xmlDoc == null) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();

                DOMImplementation domImpl = builder.getDOMImplementation();

                // The new document already has its root element. When xmlDoc is given, rootTagName
                // is ignored and that document's own root is used.
                doc = domImpl.createDocument("", //namespaceURI
                                             rootTagName,
                                             null);
            } else {
                doc = xmlDoc;
            }

            Element rootElement = doc.getDocumentElement();
            // An empty list leaves only the root. A null list throws and is rethrown with code 2.
            for (int ix = 0; ix < beanList.size(); ix++) {
                Element recordElement = null;
                if (recordTagName != null
                    && (!recordTagName.equals(""))) {
                    // A fresh record element is created for each map and attached to the root only
                    // after its columns are added.
                    recordElement = doc.createElement(recordTagName); //record
                }
                Map m = (Map)beanList.get(ix);

                Set keys = m.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    // Keys and values must be Strings, and keys must be valid XML element names.
                    // Otherwise the cast or createElement throws, rethrown with code 2. Columns
                    // follow the map's iteration order.
                    String key = (String)it.next();
                    String val = (String)m.get(key);
                    Element columnElement = doc.createElement(key);
                    columnElement.appendChild(doc.createTextNode(val));
                    if (recordElement != null) {
                        recordElement.appendChild(columnElement);
                    } else {
                        // without a record element the columns go directly under the root
                        rootElement.appendChild(columnElement);
                    }
                }
                if (recordElement != null) {
                    rootElement.appendChild(recordElement);
                }
            }
        } catch (VirtualMachineError e) {
            // VirtualMachineError is not an Exception, so it needs its own clause. Other Errors
            // pass through unwrapped.
            throw new SystemException(e, XMLUTIL_CLASSNO, 1);
        } catch (Exception e) {
            throw new SystemException(e, XMLUTIL_CLASSNO, 2);
        }
        return doc;
    }


    /**
     * Converts a DOM document to an XML string.
     * <p> </p>
     * @param doc document
     * @return the XML text
     */
    public static String doc2XmlStr(Document doc) throws SystemException {
        String xmlTxt = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Called outside the try, so its SystemException (code 7 or 8) reaches the caller
        // unchanged.
        doc2Stream(doc, bos);

        
        try {
            bos.flush();
            
            byte[] bXml = bos.toByteArray();

            // The bytes are decoded as UTF-8, the transformer's default output encoding.
            xmlTxt = new String(bXml, "UTF-8");
        } catch (VirtualMachineError e) {
            throw new SystemException(e, XMLUTIL_CLASSNO, 3);
        } catch (Exception e) {
            throw new SystemException(e, XMLUTIL_CLASSNO, 4);
        } finally {
            try {
                bos.close();
            } catch (VirtualMachineError e) {
                throw new SystemException(e, XMLUTIL_CLASSNO, 5);
            } catch (Exception e) {
                throw new SystemException(e, XMLUTIL_CLASSNO, 6);
            }
        }
        return xmlTxt;
    }

    /**
     * Writes a DOM document to a stream.
     * <p> </p>
     * @param doc document
     * @param os output stream
     */
    public static void doc2Stream(Document doc, OutputStream os) throws SystemException {
        Transformer transformer;
        try {
            // A transformer created without a stylesheet copies the document unchanged to the
            // result.
            transformer = TransformerFactory.newInstance().newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(os);
            // os is not closed here; the caller owns it.
            transformer.transform(source, result);

        } catch (VirtualMachineError e) {
            throw new SystemException(e, XMLUTIL_CLASSNO, 7);
        } catch (Exception e) {
            throw new SystemException(e, XMLUTIL_CLASSNO, 8);
        }
    }

}
