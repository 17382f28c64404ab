/*
 * Builds one fixed sample report in memory and writes it with JAXB to AnalysisReport.xml in the
 * working directory. The main method fills the summary, then one SQL injection detection with one
 * caution message, then one matching reference, and last marshals the root object. The XML
 * declaration is written by hand as Shift_JIS bytes before marshalling. Fragment mode stops the
 * marshaller from writing a second declaration, so the hand-written encoding and JAXB_ENCODING
 * must name the same charset. Any failure is only printed, and no file content is rolled back.
 */
package jp.go.mellavex.ilogscanner.xmlreport;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AttackDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Detail;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Reference;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Summary;

/**
 * 
 * JAXBによるエンティティからXMLへの変換サンプル・プログラム.
 *
 */
public class XmlExportSample {

    public static void main(String[] args) {
        AnalysisReport entity = new AnalysisReport();
        entity.title = "iLogScanner - 解析結果レポート";

        entity.summary = new Summary();
        entity.summary.status = "完了";
        entity.summary.targetFile = "access.log";
        entity.summary.specifiedPeriod = "2007/12/11 - 2007/12/11";
        entity.summary.targetPeriod = "2007/12/11 - 2007/12/11";
        entity.summary.analysisLevel = "詳細";
        // Nothing here computes this total from the detections; it is set to 15 by hand to match
        // the single detection's attackCount below.
        entity.summary.attackCountTotal = 15;

        entity.detail = new Detail();
        entity.detail.attackDetections = new ArrayList<AttackDetection>();
        AttackDetection attackDetection;
        attackDetection = new AttackDetection();
        attackDetection.title = "SQLインジェクション";
        // The same DetectionId string is set on the Reference below, and equal strings are the
        // only link between a detection and its explanation.
        attackDetection.detectionId = "WEB_ATK_SQL";
        attackDetection.attackCount = 15;
        attackDetection.successfulCount = 1;
        entity.detail.attackDetections.add(attackDetection);

        entity.detail.caution = new ArrayList<String>();
        entity.detail.caution
                .add("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。");

        entity.references = new ArrayList<Reference>();
        Reference reference;
        reference = new Reference();
        reference.detectionId = "WEB_ATK_SQL";
        reference.title = "SQLインジェクション";
        reference.description = "「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に・・・\nhttp://www.security-info.example/security/vuln/vuln_contents/sql.html";
        reference.url = new ArrayList<String>();
        reference.url.add("http://www.security-info.example/security/vuln/websecurity.html");
        entity.references.add(reference);

        JAXBContext context;
        try {
            // Only the root class is passed; JAXB also binds the entity classes that the root's
            // fields reach, such as Summary, Detail, AttackDetection and Reference.
            context = JAXBContext.newInstance(AnalysisReport.class);
            Marshaller marshaller = context.createMarshaller();

            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
                    new Boolean(true));
            // エンコード指定
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "shift_jis");
            // XML宣言を除去
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, new Boolean(true));
            // XMLファイル出力
            FileOutputStream out = new FileOutputStream("AnalysisReport.xml");
            // The declaration must reach the stream before marshal writes the root element,
            // because both write to the same FileOutputStream in order.
            out.write("<?xml version=\"1.0\" encoding=\"shift_jis\"?>\n"
                    .getBytes("shift_jis"));
            // Characters are encoded as shift_jis because of JAXB_ENCODING, and the root element
            // follows the hand-written declaration directly.
            marshaller.marshal(entity, out);
            out.close();

        } catch (JAXBException e1) {
            e1.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
