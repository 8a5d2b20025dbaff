#!/bin/bash
# tools/newpom.sh PART [DEP_PART ...]: writes PART/pom.xml (parent + artifactId = folder name + uses of other parts)
p=$1; shift
{
cat <<HEAD
<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent><groupId>dbtools.parts</groupId><artifactId>parent</artifactId><version>1.0.0-SNAPSHOT</version></parent>
  <artifactId>$p</artifactId>
HEAD
if [ $# -gt 0 ]; then
  echo "  <dependencies>"
  for d in "$@"; do echo "    <dependency><groupId>dbtools.parts</groupId><artifactId>$d</artifactId><version>\${project.version}</version></dependency>"; done
  echo "  </dependencies>"
fi
echo "</project>"
} > "$p/pom.xml"
