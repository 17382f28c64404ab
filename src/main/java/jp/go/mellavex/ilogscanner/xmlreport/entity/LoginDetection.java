/*
 * A login-related detection: a DetectionId attribute, a title, an access count and exactly one
 * Application element. The Application type reuses Note and SourceLog, so its notes and log lines
 * have the same form as those under an AttackDetection. Children are written in propOrder order.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoginDetectionType", propOrder = { "title", "accessCount",
        "application" })
public class LoginDetection {

    @XmlAttribute(name = "DetectionId", required = true)
    public String detectionId;

    @XmlElement(name = "Title", required = true)
    public String title;

    @XmlElement(name = "AccessCount", required = true)
    public Integer accessCount;

    @XmlElement(name = "Application", required = true)
    public Application application;

    // Name is an XML attribute rather than a child element, so propOrder lists only the Note and
    // SourceLog elements.
    @XmlType(name = "ApplicationType", propOrder = { "notes", "sourceLog" })
    public static class Application {
        @XmlAttribute(name = "Name", required = true)
        public String name;

        @XmlElement(name = "Note")
        public List<Note> notes;

        @XmlElement(name = "SourceLog")
        public List<SourceLog> sourceLog;
    }
}
