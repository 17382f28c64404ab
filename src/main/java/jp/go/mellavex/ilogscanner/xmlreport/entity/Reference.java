/*
 * Explanation of one detection kind, joined to an AttackDetection only by an equal DetectionId
 * attribute. A title and a description are followed by any number of Url elements.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReferenceType", propOrder = { "title", "description", "url" })
public class Reference {

    @XmlAttribute(name = "DetectionId", required = true)
    public String detectionId;

    @XmlElement(name = "Title", required = true)
    public String title;

    @XmlElement(name = "Description", required = true)
    public String description;

    // Each string becomes its own Url element directly under Reference, with no wrapper; a null
    // list writes no Url elements.
    @XmlElement(name = "Url")
    public List<String> url;
}
