/*
 * Tests DatasetScanner.getDataConfig against folders built under a JUnit temporary directory.
 * Reference files are recognised by their names: the .db files are written empty, and only
 * dictionarydesc.properties has content, where productType decides whether DATA_PATH is set. Each
 * path key names the folder that holds the file, not the file itself.
 */
package com.lanrarix.addressing.finalist;

import com.lanrarix.addressing.configuration.DataSource;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.model.Status;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DatasetScannerTest {

    /**
     * JUnit creates a new directory for each test and removes it afterwards, so files never carry
     * over between tests.
     */
    @TempDir
    Path root;

    /**
     * Parent folders are created first, so nested names such as "dpv/dpvh.db" work. The written
     * file's path is returned, and dpvFileModeFollowsTheFileName takes its parent as the data
     * source.
     */
    private Path write(String file, String content) throws Exception {
        Path path = root.resolve(file);
        Files.createDirectories(path.getParent());
        return Files.writeString(path, content);
    }

    @Test
    void recognizesEachReferenceFileByName() throws Exception {
        // The lowercase "finalist" is still accepted as the product.
        write("finalist/dictionarydesc.properties", "productType=finalist\n");
        write("dpv/dpvh.db", "");
        write("lacs/LLK.db", "");
        write("suite/slk.db", "");
        write("rdi/17rdi.db", "");

        // A single DataSource at the root is enough; every reference file here sits one folder
        // below it.
        Properties properties = new DatasetScanner().getDataConfig(List.of(new DataSource(root)));

        assertEquals(root.resolve("finalist").toString(), properties.getProperty("DATA_PATH"));
        assertEquals(root.resolve("dpv").toString(), properties.getProperty("DPV_DATA_PATH"));
        assertEquals("FULL", properties.getProperty("DPV_FILE_MODE"));
        assertEquals(root.resolve("lacs").toString(), properties.getProperty("LACS_DATA_PATH"));
        assertEquals(root.resolve("suite").toString(), properties.getProperty("SUITELINK_DATA_PATH"));
        assertEquals(root.resolve("rdi").toString(), properties.getProperty("RDI_DATA_PATH"));
    }

    @Test
    void dpvFileModeFollowsTheFileName() throws Exception {
        // Each file goes into its own folder, named after the expected mode (for example
        // "SPLIT/dpvs.db"), and each scanner sees only that folder, so files from earlier
        // iterations cannot affect the result. "x_dpvh.db" shows that a prefixed name is still
        // read as FULL.
        for(Map.Entry<String, String> mode : Map.of("dpvs.db", "SPLIT", "dpv.db", "FLAT", "x_dpvh.db", "FULL").entrySet()) {
            DataSource source = new DataSource(write(mode.getValue() + "/" + mode.getKey(), "").getParent());
            assertEquals(mode.getValue(), new DatasetScanner().getDataConfig(List.of(source)).getProperty("DPV_FILE_MODE"));
        }
    }

    @Test
    void productOtherThanFinalistOrMissingFolder() throws Exception {
        // This marker sits directly in the root, not in a subfolder.
        write("dictionarydesc.properties", "productType=OTHER\n");
        assertEquals(null, new DatasetScanner().getDataConfig(List.of(new DataSource(root))).getProperty("DATA_PATH"));

        // A data source folder that does not exist is an error, not an empty result.
        AddressingException e = assertThrows(AddressingException.class,
                () -> new DatasetScanner().getDataConfig(List.of(new DataSource(root.resolve("missing")))));
        assertEquals(Status.INVALID_CONFIGURATION, e.getStatus());
    }
}
