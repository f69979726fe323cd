package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for libGDX's FileHandle: a handle on one file of the local file system, with
 * exists(), readString() (UTF-8) and copyTo(dest).
 */
public class FileHandle {
    private final File file;

    public FileHandle(File file) {
        if (file == null) {
            throw new IllegalArgumentException("file cannot be null");
        }
        this.file = file;
    }

    public File file() {
        return file;
    }

    public String path() {
        return file.getPath().replace('\\', '/');
    }

    public boolean exists() {
        return file.exists();
    }

    public String readString() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException("Error reading file: " + path(), ex);
        }
    }

    /**
     * Copies this file to dest, replacing it; when dest is a directory the copy goes inside it
     * under this file's name. Missing parent folders are created.
     */
    public void copyTo(FileHandle dest) {
        File target = dest.file.isDirectory() ? new File(dest.file, file.getName()) : dest.file;
        try {
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new UncheckedIOException("Error copying " + path() + " to " + dest.path(), ex);
        }
    }
}
