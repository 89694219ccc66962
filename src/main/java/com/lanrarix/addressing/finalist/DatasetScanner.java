/*
 * Walks the data location of each given data source and records, in one shared Properties object,
 * the directories that hold the reference data and each auxiliary data set it recognises.
 * getDataConfig drives the walk, scanDataDir visits every file, and handleFile classifies each
 * file by its name and stores the file's parent directory under the matching key. Because all
 * sources write into the same object, a key found in several places keeps the directory of
 * whichever file was visited last, and calling getDataConfig again adds to the results of earlier
 * calls.
 */
package com.lanrarix.addressing.finalist;

import com.lanrarix.addressing.configuration.DataSource;
import com.lanrarix.addressing.finalist.api.Configuration;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.model.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatasetScanner {

    private static final Logger logger = LoggerFactory.getLogger( DatasetScanner.class );
    private static final String DICTIONARY_DESC = "dictionarydesc.properties";
    private static final String DEFAULT_PRODUCT_TYPE = "FINALIST";

    private static final String DPV_SPLIT_FILE="dpvs.db";
    private static final String DPV_FULL_FILE="dpvh.db";
    private static final String DPV_FLAT_FILE="dpv.db";

    /**
     * Accumulates results across every source and every call, and is itself what getDataConfig
     * returns.
     */
    Properties properties = new Properties();

    /**
     * A null list returns the properties unchanged, which is empty on a fresh scanner; a location
     * that cannot be read stops the loop and is reported as INVALID_CONFIGURATION.
     */
    public Properties getDataConfig(List<DataSource> dataSources) throws AddressingException {
        if(dataSources!=null) {
            for(DataSource dataSource : dataSources) {
                try {
                    scanDataDir(dataSource.dataLocation());
                } catch (IOException e) {
                    throw new AddressingException(Status.INVALID_CONFIGURATION, e.getMessage(), e);
                }
            }
        }
        return properties;
    }

    private void scanDataDir(Path path) throws IOException {
        // SimpleFileVisitor rethrows any failure to open a file or directory, including a missing
        // start path, so the walk ends at the first such error and the IOException reaches
        // getDataConfig.
        FileVisitor<Path> visitor = new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                handleFile(file);
                return FileVisitResult.CONTINUE;
            }
        };

        Files.walkFileTree(path,visitor);
    }

    private void handleFile(Path currentPath) {

        if(currentPath!=null) {
            // Checks run in this order and the first match wins, so a file counts for at most one
            // data set. A dictionarydesc.properties file counts only if its productType is
            // FINALIST in any letter case; a file with another type, or one that cannot be read,
            // is skipped without error.
            if(isReferenceDataFile(currentPath)) {
                Properties properties = readProperties(currentPath);
                String productType = properties.getProperty("productType");
                if(DEFAULT_PRODUCT_TYPE.equalsIgnoreCase(productType)) {
                    this.properties.setProperty(Configuration.Keys.DATA_PATH.name(),currentPath.getParent().toAbsolutePath().toString());
                }
            } else if(isDPV(currentPath)) {
                this.properties.put(Configuration.Keys.DPV_DATA_PATH.name(),currentPath.getParent().toAbsolutePath().toString());
                // getDPVFileMode cannot return null here because isDPV has already accepted one of
                // its three suffixes, and Properties would reject a null value.
                this.properties.put("DPV_FILE_MODE",getDPVFileMode(currentPath));
            }else if(isLacsLink(currentPath)) {
                this.properties.put(Configuration.Keys.LACS_DATA_PATH.name(),currentPath.getParent().toAbsolutePath().toString());
            }else if(isSuiteLink(currentPath)) {
                this.properties.put(Configuration.Keys.SUITELINK_DATA_PATH.name(),currentPath.getParent().toAbsolutePath().toString());
            }else if(isRDI(currentPath)) {
                this.properties.put(Configuration.Keys.RDI_DATA_PATH.name(),currentPath.getParent().toAbsolutePath().toString());
            }
        }

    }

    private boolean isRDI(Path path){
        // This is a suffix match, so a name such as xrdi.db also counts, while the SuiteLink and
        // LACS names must match exactly.
        return path.getFileName().toString().toLowerCase().endsWith("rdi.db");
    }

    private boolean isSuiteLink(Path path){
        String fileName  = path.getFileName().toString().toLowerCase();
        return  fileName.equals("slk.db");
    }

    private boolean isLacsLink(Path path){
        String fileName  = path.getFileName().toString().toLowerCase();
        return  fileName.equals("llk.db");
    }

    private boolean isDPV(Path path) {
        boolean res = false;
        try {
            String fileName  = path.getFileName().toString().toLowerCase();
            res =  (fileName.endsWith(DPV_FULL_FILE) || fileName.endsWith(DPV_SPLIT_FILE) || fileName.endsWith(DPV_FLAT_FILE) );
        } catch (Exception e) {}
        return res;
    }


    /**
     * Names map by the same suffixes that isDPV accepts: dpvs.db is SPLIT, dpvh.db is FULL and
     * dpv.db is FLAT. Any other name, or a null path, returns null.
     */
    private String getDPVFileMode(Path path){

        if(path !=null) {
            String fileName = path.getFileName().toString().toLowerCase();
            // Reduces the name to the suffix it ends with so the switch can match the constants;
            // for example mydpvh.db becomes dpvh.db and maps to FULL. Testing dpvs.db and dpvh.db
            // first does not hide dpv.db, since neither of those ends with dpv.db.
            fileName = fileName.endsWith(DPV_SPLIT_FILE) ? DPV_SPLIT_FILE : fileName.endsWith(DPV_FULL_FILE) ? DPV_FULL_FILE : fileName.endsWith(DPV_FLAT_FILE) ? DPV_FLAT_FILE : fileName;
            String type= null;
            switch (fileName) {
                case DPV_SPLIT_FILE:
                    type = "SPLIT";
                    break;
                case DPV_FULL_FILE:
                    type = "FULL";
                    break;
                case DPV_FLAT_FILE:
                    type = "FLAT";
                    break;
                default:
                    type = null;
                    break;
            }
            return type;
        }

        return null;
    }

    private boolean isReferenceDataFile(Path path) {
        String fileName  = path.getFileName().toString().toLowerCase();
        return  fileName.equals(DICTIONARY_DESC);
    }

    private Properties readProperties(Path path) {
        Properties properties = new Properties();
        try (BufferedReader reader = Files.newBufferedReader(path,StandardCharsets.UTF_8)
        ) {
            properties.load(reader);
        } catch (IOException e) {
            // A read failure is only logged at debug level and yields an empty Properties, so the
            // file's productType is treated as absent.
            logger.debug(e.getMessage(),e);
        }

        return properties;
    }
}
