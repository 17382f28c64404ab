/*
 * Root of the report XML: an AnalysisReport element whose children come in the fixed order Title,
 * Summary, Detail, References, as given by propOrder. Each field maps to one child element, and
 * the references list goes inside a wrapper element.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AnalysisReportType", propOrder = { "title", "summary",
        "detail", "references" })
@XmlRootElement(name = "AnalysisReport")
public class AnalysisReport {

    @XmlElement(name = "Title", required = true)
    public String title;

    @XmlElement(name = "Summary", required = true)
    public Summary summary;

    @XmlElement(name = "Detail", required = true)
    public Detail detail;

    // The list is written as one References wrapper element with one Reference child for each
    // entry, in list order.
    @XmlElementWrapper(name = "References", required = true)
    @XmlElement(name = "Reference", required = true)
    public List<Reference> references;

}
