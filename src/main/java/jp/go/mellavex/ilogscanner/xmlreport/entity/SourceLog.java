/*
 * Log lines taken from one source file, named by the FileName attribute. Each Line element holds
 * the raw log text as its content and carries the line number, success flag, ModSecurity
 * behaviour, same-IP count and signature code as attributes. The same type is used under both
 * AttackDetection and LoginDetection.Application.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlType(name = "SourceLogType")
public class SourceLog {

    @XmlAttribute(name = "FileName", required = true)
    public String fileName;

    @XmlElement(name = "Line", required = true)
    public List<Line> line;

    @XmlType(name = "LineType", propOrder = { "no", "success",
            "modSecBehavior", "sameIPCount", "signatureCode" })
    public static class Line {
        // The No attribute holds the line number of the log line within FileName.
        @XmlAttribute(name = "No", required = true)
        public Integer no;

        @XmlAttribute(name = "Success")
        public Boolean success;

        @XmlAttribute(name = "ModSecBehavior")
        public String modSecBehavior;

        @XmlAttribute(name = "SameIPCount")
        public Integer sameIPCount;

        @XmlAttribute(name = "SignatureCode")
        public String signatureCode;

        // Maps the raw log text to the element's text content; @XmlValue is allowed here because
        // every other property of Line is an attribute, not a child element.
        @XmlValue
        public String log;
    }

}
