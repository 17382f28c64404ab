/*
 * A note is a flat list of Property elements, each a Name and Value attribute pair with no text
 * content. The name is exposed only through a getter, so the text it writes can differ from the
 * field that is stored.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NoteType")
public class Note {

    @XmlElement(name = "Property", required = true)
    public List<Property> property;

    @XmlType(name = "PropertyType", propOrder = { "name", "value" })
    public static class Property {
        // Marked transient so JAXB ignores the raw field; the Name attribute comes from getName
        // instead.
        @XmlTransient
        public String name;

        @XmlAttribute(name = "Value", required = true)
        public String value;

        // 全角スペースを除いた名前を出力する
        @XmlAttribute(name = "Name", required = true)
        public String getName() {
            // Removes every U+3000 full-width space, so a name with such a space between two words
            // is written with the two words joined. The field must not be null when marshalled, or
            // the replaceAll call throws NullPointerException.
            return name.replaceAll("\u3000", "");
        }
    }
}
