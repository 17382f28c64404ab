/*
 * One detected attack kind, identified by a DetectionId attribute, with its title, counts, notes
 * and source log lines written as child elements in propOrder order. The attackDetection list has
 * the same type as the class, so detections can nest to any depth as child AttackDetection
 * elements. The counts are Integer, so a count left null can be left out, while a primitive int
 * could not be.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// 攻撃の検出
@XmlType(name = "AttackDetectionType", propOrder = { "title", "attackCount",
        "successfulCount", "modSecCount", "attackDetection", "notes",
        "sourceLog" })
public class AttackDetection {

    @XmlAttribute(name = "DetectionId", required = true)
    public String detectionId;

    @XmlElement(name = "Title", required = true)
    public String title;

    @XmlElement(name = "AttackCount")
    public Integer attackCount;

    @XmlElement(name = "SuccessfulCount")
    public Integer successfulCount;

    @XmlElement(name = "ModSecCount")
    public Integer modSecCount;

    // Each entry becomes a nested AttackDetection element with no wrapper, placed after
    // ModSecCount and before the notes.
    @XmlElement(name = "AttackDetection")
    public List<AttackDetection> attackDetection;

    @XmlElement(name = "Note")
    public List<Note> notes;

    @XmlElement(name = "SourceLog")
    public List<SourceLog> sourceLog;
}
