/*
 * Detail section of the report: the list of attack detections, then caution messages, then login
 * detections. Each list goes inside its own wrapper element, in the fixed order given by
 * propOrder.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DetailType", propOrder = { "attackDetections", "caution",
        "loginDetections" })
public class Detail {

    @XmlElementWrapper(name = "AttackDetections", required = true)
    @XmlElement(name = "AttackDetection", required = true)
    public List<AttackDetection> attackDetections;

    // Each caution string becomes one Message element inside a single Caution wrapper, for example
    // the one warning sentence the sample adds.
    @XmlElementWrapper(name = "Caution")
    @XmlElement(name = "Message", required = true)
    public List<String> caution;

    // The sample never sets this list, so it stays null there.
    @XmlElementWrapper(name = "LoginDetections")
    @XmlElement(name = "LoginDetection", required = true)
    public List<LoginDetection> loginDetections;
}
