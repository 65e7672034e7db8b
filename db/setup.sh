#!/bin/sh
# Creates the telletix role and database if missing and loads db/setup.sql into it, as the
# postgres superuser. The PostgreSQL server must be running (pg_ctlcluster 15 main start).
set -e
cd "$(dirname "$0")"

psql_admin() {
    runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qAt "$@"
}

if [ -z "$(psql_admin -c "SELECT 1 FROM pg_roles WHERE rolname = 'telletix'")" ]; then
    psql_admin -c "CREATE ROLE telletix LOGIN PASSWORD 'telletix'"
fi

if [ -z "$(psql_admin -c "SELECT 1 FROM pg_database WHERE datname = 'telletix'")" ]; then
    psql_admin -c "CREATE DATABASE telletix OWNER telletix"
fi

# The script is read from standard input, so the postgres user needs no access to this folder;
# SET ROLE makes telletix the owner of what it creates.
psql_admin -d telletix -c "SET ROLE telletix" -c "SET client_min_messages = warning" -f - < setup.sql
